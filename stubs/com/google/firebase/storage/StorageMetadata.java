// Stands in for Firebase's storage metadata: takes the custom key/value pairs the code sets.
package com.google.firebase.storage;

public class StorageMetadata {
    private StorageMetadata() {
    }

    public static class Builder {
        public Builder setCustomMetadata(String key, String value) {
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata();
        }
    }
}
