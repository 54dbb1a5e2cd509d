// Stands in for Firebase Remote Config: fetch() reads the values from the JSON object in the file
// named by the system property dornevan.remoteconfig.file (none when unset or missing);
// activateFetched() makes them current.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private Map<String, String> fetched, current = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    /**
     * Ignores cacheExpirationSeconds and reads the file on each call; Firebase fetches from its
     * server and may serve a cached fetch younger than that age.
     */
    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        Map<String, String> values = new HashMap<>();
        String path = System.getProperty("dornevan.remoteconfig.file");
        if (path != null && new File(path).isFile()) {
            try (Reader r = new FileReader(path, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet())
                    values.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
        fetched = values;
        return Tasks.forResult(null);
    }

    public synchronized boolean activateFetched() {
        if (fetched == null) return false;
        current = fetched;
        fetched = null;
        return true;
    }

    public synchronized byte[] getByteArray(String key) {
        String v = current.get(key);
        return v == null ? new byte[0] : v.getBytes(StandardCharsets.UTF_8);
    }
}
