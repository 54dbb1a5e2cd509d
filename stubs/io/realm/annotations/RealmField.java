// Stand-in for Realm Java's @io.realm.annotations.RealmField: a field's name in the Realm file.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface RealmField {
    String value() default "";

    String name() default "";
}
