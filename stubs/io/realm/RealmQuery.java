// Stand-in for Realm Java's io.realm.RealmQuery: equality conditions over one class's stored objects.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Map<Field, Object> conditions = new LinkedHashMap<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.put(Realm.field(clazz, fieldName), value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        conditions.put(Realm.field(clazz, fieldName), value);
        return this;
    }

    /**
     * This stub's results are a fixed list built at the call, unlike Realm's, which update as the
     * stored objects change.
     */
    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        for (E object : realm.all(clazz)) {
            boolean match = true;
            for (Map.Entry<Field, Object> condition : conditions.entrySet()) {
                match &= Objects.equals(Realm.value(condition.getKey(), object), condition.getValue());
            }
            if (match) matches.add(object);
        }
        return new RealmResults<>(matches);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
