// Stand-in for Realm Java's io.realm.RealmQuery (Realm cannot run on the JVM/Robolectric): equality
// filters on the model's fields and distinct, run over the in-memory store in stored order.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Records equality filters and at most one distinct field; evaluate then walks the stored objects
 * in order, keeping those whose fields all match. Unlike Realm, which rejects a value whose type
 * differs from the field's, this stub just finds no match.
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private Field distinct;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, value);
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        fields.add(Realm.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    /** Keeps the first object of each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        distinct = Realm.field(clazz, fieldName);
        return this;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(this);
        realm.liveResults.add(results);
        return results;
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    List<E> evaluate() {
        List<E> found = new ArrayList<>();
        Set<Object> seen = new HashSet<>();
        for (Object object : realm.table(clazz)) {
            boolean matches = true;
            for (int i = 0; i < fields.size(); i++) {
                matches &= Objects.equals(Realm.read(fields.get(i), object), values.get(i));
            }
            if (matches && (distinct == null || seen.add(Realm.read(distinct, object)))) found.add(clazz.cast(object));
        }
        return found;
    }
}
