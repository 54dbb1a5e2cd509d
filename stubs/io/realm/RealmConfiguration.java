// Stand-in for Realm Java's io.realm.RealmConfiguration: which file (directory + name) a Realm uses.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    private final File file;
    private final long schemaVersion;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        file = new File(builder.directory, builder.name);
        schemaVersion = builder.schemaVersion;
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    File getFile() {
        return file;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private File directory = Realm.getDefaultDirectory();
        private String name = "default.realm";
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        /**
         * This stub keeps a null or empty name, while Realm throws IllegalArgumentException for
         * one.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Realm also throws for a negative version; this stub keeps it.
         */
        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
