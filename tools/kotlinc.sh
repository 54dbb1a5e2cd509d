#!/usr/bin/env bash
# Kotlin compile step run by Maven (compile and test-compile phases, before javac): kotlinc 1.9.25 in
# its own JVM. Its output folder must not be on its class path (K1 then sees the library classes
# twice), so it writes to a folder of its own and copies the classes into the class folder after.
# args: build-dir class-path-file class-folder module-name [kotlinc options --] source-dirs...
set -euo pipefail
out=$1 cp=$(cat "$2") classes=$3 module=$4
shift 4
opts=()
if [[ " $* " == *" -- "* ]]; then
  while [ "$1" != "--" ]; do opts+=("$1"); shift; done
  shift
fi
srcs=()
for d in "$@"; do [ -d "$d" ] && srcs+=("$d"); done
[ ${#srcs[@]} -gt 0 ] && [ -n "$(find "${srcs[@]}" -name '*.kt' | head -1)" ] || exit 0
dest=$out/kotlin-$module
rm -rf "$dest"
java -cp "$out/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
  -jvm-target 17 -Xnullability-annotations=@android.annotation:warn -nowarn -module-name "$module" \
  "${opts[@]}" -cp "$classes:$out/classes:$cp" -d "$dest" "${srcs[@]}"
cp -r "$dest/." "$classes/"
