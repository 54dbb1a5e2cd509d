// Stands in for Firebase's database reference: a path into the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    static JsonElement tree(Object value) {
        return value == null ? null : FirebaseDatabase.gson.toJsonTree(value);
    }

    /**
     * Path segments are not checked here; Firebase throws DatabaseException for keys holding '.',
     * '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String p) {
        StringBuilder b = new StringBuilder(path);
        for (String k : p.split("/")) if (!k.isEmpty()) b.append(b.length() == 0 ? "" : "/").append(k);
        return new DatabaseReference(db, b.toString());
    }

    public Task<Void> setValue(Object value) {
        db.write(Collections.singletonMap(path, tree(value)));
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> values) {
        Map<String, JsonElement> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) m.put(child(e.getKey()).path, tree(e.getValue()));
        db.write(m);
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener l) {
        db.watch(path, l);
        return l;
    }

    public void removeEventListener(ValueEventListener l) {
        db.unwatch(path, l);
    }

    public void keepSynced(boolean keep) {
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect(db, path);
    }
}
