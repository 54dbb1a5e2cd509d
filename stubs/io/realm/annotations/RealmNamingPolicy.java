// Stand-in for Realm Java's io.realm.annotations.RealmNamingPolicy: how field names map to file names.
package io.realm.annotations;

public enum RealmNamingPolicy {
    LOWER_CASE_WITH_UNDERSCORES
}
