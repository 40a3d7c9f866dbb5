// Stand-in for Realm Java's io.realm.Realm, which cannot run on the JVM/Robolectric (native core,
// Gradle bytecode transform). An in-memory object store: managed objects are the instances stored.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    /** The data of one process, shared by every instance; Realm.init starts a fresh one. */
    static final class Store {
        final Map<Class<?>, List<Object>> tables = new HashMap<>();
        final List<Realm> open = new ArrayList<>();
        final RealmSchema schema = new RealmSchema();
        Long schemaVersion;
    }

    private static Store store;
    private static RealmConfiguration defaultConfiguration;

    public static synchronized void init(Context context) {
        store = new Store();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (store == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return new Realm(store, defaultConfiguration);
    }

    private final Store data;
    final List<RealmResults<?>> liveResults = new ArrayList<>();
    private boolean inTransaction;

    private Realm(Store data, RealmConfiguration configuration) {
        this.data = data;
        long version = configuration.schemaVersion;
        if (data.schemaVersion != null && data.schemaVersion < version && configuration.migration != null) {
            configuration.migration.migrate(new DynamicRealm(data.schema), data.schemaVersion, version);
        }
        data.schemaVersion = version;
        data.open.add(this);
    }

    public void close() {
        data.open.remove(this);
        liveResults.clear();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    List<Object> table(Class<?> clazz) {
        List<Object> table = data.tables.get(clazz);
        if (table == null) data.tables.put(clazz, table = new ArrayList<>());
        return table;
    }

    public void beginTransaction() {
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction.");
        inTransaction = true;
    }

    /** Ends the write; every live RealmResults re-runs its query and tells its listeners if it changed. */
    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        for (Realm realm : new ArrayList<>(data.open)) {
            for (RealmResults<?> results : new ArrayList<>(realm.liveResults)) results.refresh();
        }
    }

    /** Objects are not copied, so a failed transaction is ended without undoing its writes. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            inTransaction = false;
            throw e;
        }
        commitTransaction();
    }

    /**
     * Stores the object itself, in place of a stored one with the same @PrimaryKey value (a class
     * without a primary key just gets a new entry), and returns it as the managed object.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        List<Object> table = table(object.getClass());
        for (Field field : fields(object.getClass())) {
            if (field.getType() == RealmList.class && read(field, object) == null) write(field, object, new RealmList<>());
        }
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object id = read(key, object);
            for (int i = 0; i < table.size(); i++) {
                if (Objects.equals(read(key, table.get(i)), id)) {
                    table.set(i, object);
                    return object;
                }
            }
        }
        table.add(object);
        return object;
    }

    private void checkInTransaction() {
        if (!inTransaction) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    // Reflection over the model's fields (Kotlin properties keep theirs under the property name).

    static List<Field> fields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                field.setAccessible(true);
                result.add(field);
            }
        }
        return result;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) if (field.getName().equals(name)) return field;
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) return field;
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
