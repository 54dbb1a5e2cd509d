#!/usr/bin/env bash
# Build step run by Maven (generate-sources): what Gradle's Android plugin did for this app.
#  1. copies src/main/java into the build, less the files in the pom's exclusion list
#  2. unpacks each AAR that Maven resolved; its classes go into the class folders
#  3. runs Debian's aapt once: R.java for the app and every library package, and the resource APK
#  4. writes the file that tells Robolectric where the manifest and the resource APK are
# args: basedir build-dir aapt framework-res.apk "excluded files"
set -euo pipefail
base=$1 out=$2 aapt=$3 framework=$4 excluded=${5:-}

src=$out/generated-sources/main
rm -rf "$src" && mkdir -p "$src"
cp -r "$base/src/main/java/." "$src/"
for f in $excluded; do rm -f "$src/$f"; done

rm -rf "$out/aar" && mkdir -p "$out/aar" "$out/classes" "$out/test-classes"
res_args=(-S "$base/src/main/res")
packages=()
n=0
unpack() { # list-file class-folder
  [ -s "$1" ] || return 0
  local IFS=:
  for aar in $(cat "$1"); do
    n=$((n + 1))
    local dir
    dir=$(printf '%s/aar/%03d-%s' "$out" "$n" "$(basename "$aar" .aar)")
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    if { [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; } || [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
}
unpack "$out/aar-main.list" "$out/classes"
unpack "$out/aar-test.list" "$out/test-classes"

gen=$out/generated-sources/aapt
rm -rf "$gen" && mkdir -p "$gen" "$out/android"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
"$aapt" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" "${assets[@]}" -J "$gen" --extra-packages "$extra" \
  -F "$out/android/resources.ap_"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/android/resources.ap_
android_custom_package=com.dornevan.android
EOF
