// Stands in for Firebase's storage metadata: custom key/value pairs.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class StorageMetadata {
    private final Map<String, String> custom;

    private StorageMetadata(Map<String, String> custom) {
        this.custom = custom;
    }

    public static class Builder {
        private final Map<String, String> custom = new HashMap<>();

        public Builder setCustomMetadata(String key, String value) {
            custom.put(key, value);
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(custom);
        }
    }
}
