// Stands in for Firebase's data snapshot: a copy of the tree at one path.
package com.google.firebase.database;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    static JsonElement at(JsonElement node, String path) {
        for (String k : path.split("/")) {
            if (k.isEmpty()) continue;
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(k) : null;
        }
        return node;
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), at(value, path));
    }

    public boolean hasChild(String path) {
        return at(value, path) != null;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        // Only JSON objects yield children, so a list Gson stored gives none; Firebase keeps lists
        // as nodes keyed 0, 1, 2.
        if (value != null && value.isJsonObject())
            for (String k : value.getAsJsonObject().keySet()) children.add(child(k));
        return children;
    }

    @Nullable
    public Object getValue() {
        return plain(value);
    }

    @Nullable
    public <T> T getValue(Class<T> type) {
        // Gson maps onto fields; Firebase's mapper uses public getters, setters and fields and
        // honours @PropertyName and @Exclude.
        return value == null ? null : FirebaseDatabase.gson.fromJson(value, type);
    }

    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) m.put(c.getKey(), plain(c.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement c : e.getAsJsonArray()) l.add(plain(c));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        double d = p.getAsDouble();
        return d == (long) d ? (Object) p.getAsLong() : (Object) d;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + getValue() + " }";
    }
}
