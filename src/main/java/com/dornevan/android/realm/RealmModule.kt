/*
 * Registers all model classes in the project with lowercase underscored column naming.
 */
package com.dornevan.android.realm

import io.realm.annotations.RealmNamingPolicy

@io.realm.annotations.RealmModule(allClasses = true, fieldNamingPolicy = RealmNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class RealmModule {
}
