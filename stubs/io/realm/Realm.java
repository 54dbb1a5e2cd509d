// Stand-in for Realm Java (io.realm.Realm): objects are kept per configuration (directory + name) by
// primary key and saved as JSON to the configuration's file on each committed transaction.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Gson gson = new GsonBuilder().serializeNulls()
            .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                @Override public void write(JsonWriter out, Date value) throws IOException { out.value(value.getTime()); }
                @Override public Date read(JsonReader in) throws IOException { return new Date(in.nextLong()); }
            }.nullSafe())
            .create();
    private static final Map<String, Store> stores = new HashMap<>();
    private static final Executor asyncExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "realm-async");
        thread.setDaemon(true);
        return thread;
    });
    private static File defaultDirectory;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final Store store;
    private boolean closed;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        defaultDirectory = context.getFilesDir();
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized File getDefaultDirectory() {
        if (defaultDirectory == null) throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        return defaultDirectory;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return getInstance(configuration);
    }

    /** Instances of one file share its objects; the file is read again once all of them are closed. */
    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (stores) {
            String path = configuration.getFile().getAbsolutePath();
            Store store = stores.get(path);
            if (store == null) {
                store = new Store(configuration);
                stores.put(path, store);
            }
            store.instances++;
            return new Realm(configuration, store);
        }
    }

    @Override
    public void close() {
        synchronized (stores) {
            if (closed) return;
            closed = true;
            if (--store.instances == 0) stores.remove(configuration.getFile().getAbsolutePath());
        }
    }

    /** Commits to the file when the transaction returns; a throwing transaction is rolled back. */
    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            try {
                transaction.execute(this);
                store.write(configuration.getFile());
            } catch (Throwable t) {
                store.load();
                throw t;
            }
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        asyncExecutor.execute(() -> {
            try (Realm realm = getInstance(configuration)) {
                realm.executeTransaction(transaction);
            }
        });
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    <E extends RealmObject> List<E> all(Class<E> clazz) {
        synchronized (store) {
            Map<Object, RealmObject> table = store.tables.get(clazz);
            List<E> objects = new ArrayList<>();
            if (table != null) for (RealmObject object : table.values()) objects.add(clazz.cast(object));
            return objects;
        }
    }

    /**
     * Realm throws when this is called outside a write transaction; this stub accepts the call at
     * any time.
     */
    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        synchronized (store) {
            for (E object : objects) {
                E copy = copy(object);
                store.tables.computeIfAbsent(copy.getClass(), c -> new LinkedHashMap<>()).put(primaryKey(copy), copy);
                managed.add(copy);
            }
        }
        return managed;
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(copy(object));
        return copies;
    }

    /**
     * A null object gives null here, where Realm throws IllegalArgumentException.
     */
    public <E extends RealmObject> E copyFromRealm(E object) {
        return object == null ? null : copy(object);
    }

    /** Writes the objects as they are now, in this file format, to a file that must not exist yet. */
    public void writeCopyTo(File destination) {
        if (destination.exists()) throw new IllegalArgumentException("The destination file already exists: " + destination);
        synchronized (store) {
            store.write(destination);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        return (E) gson.fromJson(gson.toJsonTree(object), object.getClass());
    }

    private static Object primaryKey(Object object) {
        for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) return value(field, object);
            }
        }
        throw new IllegalArgumentException(object.getClass().getName() + " has no @PrimaryKey field");
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + name);
    }

    static Object value(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The objects of one file: class → primary key → object, read from the file when first opened. */
    private static final class Store {
        final RealmConfiguration configuration;
        final Map<Class<?>, Map<Object, RealmObject>> tables = new HashMap<>();
        int instances;

        Store(RealmConfiguration configuration) {
            this.configuration = configuration;
            load();
        }

        void load() {
            tables.clear();
            File file = configuration.getFile();
            if (!file.exists()) return;
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                JsonObject root = gson.fromJson(reader, JsonObject.class);
                // Only the version number is compared, so a changed model class with an unchanged
                // version still loads, with missing fields left as Gson leaves them, where Realm
                // would demand a migration; a needed migration throws IllegalStateException rather
                // than Realm's RealmMigrationNeededException.
                if (root.get("schemaVersion").getAsLong() != configuration.getSchemaVersion()) {
                    if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                        throw new IllegalStateException("Migration is required for " + file);
                    }
                    file.delete();
                    return;
                }
                for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("objects").entrySet()) {
                    Class<?> clazz = Class.forName(entry.getKey(), true, Realm.class.getClassLoader());
                    Map<Object, RealmObject> table = new LinkedHashMap<>();
                    for (JsonElement element : entry.getValue().getAsJsonArray()) {
                        RealmObject object = (RealmObject) gson.fromJson(element, clazz);
                        table.put(primaryKey(object), object);
                    }
                    tables.put(clazz, table);
                }
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }

        void write(File file) {
            JsonObject objects = new JsonObject();
            for (Map.Entry<Class<?>, Map<Object, RealmObject>> table : tables.entrySet()) {
                JsonArray array = new JsonArray();
                for (RealmObject object : table.getValue().values()) array.add(gson.toJsonTree(object, table.getKey()));
                objects.add(table.getKey().getName(), array);
            }
            JsonObject root = new JsonObject();
            root.addProperty("schemaVersion", configuration.getSchemaVersion());
            root.add("objects", objects);
            file.getParentFile().mkdirs();
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                gson.toJson(root, writer);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write " + file, e);
            }
        }
    }
}
