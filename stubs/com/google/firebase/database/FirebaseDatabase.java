// Stands in for Firebase's realtime database: one in-memory JSON tree for the process. Value
// listeners get the current snapshot at once and again whenever the data at their path changes,
// on the main thread; onDisconnect writes are applied by goOffline().
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    static final Gson gson = new Gson();
    private final JsonObject root = new JsonObject();
    private final List<Watch> watches = new ArrayList<>();
    private final Map<String, JsonElement> onDisconnect = new LinkedHashMap<>();

    private static final class Watch {
        final String path;
        final ValueEventListener listener;
        JsonElement last;

        Watch(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** The connection goes: the kept onDisconnect writes are applied. */
    public synchronized void goOffline() {
        write(new LinkedHashMap<>(onDisconnect));
        onDisconnect.clear();
    }

    synchronized void keepOnDisconnect(String path, JsonElement value) {
        onDisconnect.put(path, value);
    }

    /** Writes each path's value (null removes it), then tells the listeners whose data changed. */
    synchronized void write(Map<String, JsonElement> values) {
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            String[] keys = e.getKey().split("/");
            JsonObject node = root;
            for (int i = 0; i < keys.length - 1; i++) {
                if (!(node.get(keys[i]) instanceof JsonObject)) node.add(keys[i], new JsonObject());
                node = node.getAsJsonObject(keys[i]);
            }
            JsonElement v = e.getValue() == null ? null : resolve(e.getValue().deepCopy());
            if (v == null) node.remove(keys[keys.length - 1]);
            else node.add(keys[keys.length - 1], v);
        }
        prune(root);
        for (Watch w : watches) {
            JsonElement now = DataSnapshot.at(root, w.path);
            if (!Objects.equals(now, w.last)) post(w, now);
        }
    }

    synchronized void watch(String path, ValueEventListener l) {
        Watch w = new Watch(path, l);
        watches.add(w);
        post(w, DataSnapshot.at(root, path));
    }

    synchronized void unwatch(String path, ValueEventListener l) {
        watches.removeIf(w -> w.path.equals(path) && w.listener == l);
    }

    private void post(Watch w, JsonElement now) {
        w.last = now == null ? null : now.deepCopy();
        DataSnapshot s = new DataSnapshot(w.path.isEmpty() ? null : w.path.substring(w.path.lastIndexOf('/') + 1), w.last);
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (!watches.contains(w)) return;
            }
            w.listener.onDataChange(s);
        });
    }

    /** ServerValue.TIMESTAMP placeholders become the current time in ms. */
    private static JsonElement resolve(JsonElement v) {
        if (!v.isJsonObject()) return v;
        JsonObject o = v.getAsJsonObject();
        if (o.size() == 1 && o.has(".sv") && "timestamp".equals(o.get(".sv").getAsString())) return new JsonPrimitive(System.currentTimeMillis());
        for (String k : new ArrayList<>(o.keySet())) o.add(k, resolve(o.get(k)));
        return o;
    }

    /** Drops nulls and empty objects, as the database keeps no empty nodes. */
    private static void prune(JsonObject o) {
        for (String k : new ArrayList<>(o.keySet())) {
            JsonElement c = o.get(k);
            if (c.isJsonObject()) prune(c.getAsJsonObject());
            if (c.isJsonNull() || c.isJsonObject() && c.getAsJsonObject().size() == 0) o.remove(k);
        }
    }
}
