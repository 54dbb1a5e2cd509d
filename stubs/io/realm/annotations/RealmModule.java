// Stand-in for Realm Java's @io.realm.annotations.RealmModule: declares the classes a Realm holds.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface RealmModule {
    boolean allClasses();

    RealmNamingPolicy fieldNamingPolicy();
}
