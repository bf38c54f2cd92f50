// Stand-in for Realm's database: one in-memory store of model copies per class, upserted by @PrimaryKey.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory stand-in for Realm (the real database is native Android code). The SDK stores and reads its models
 * through it:
 * <ul>
 * <li>{@link #getDefaultInstance()} gives the one store of the process; it lives as long as the process.</li>
 * <li>{@link #copyToRealmOrUpdate(RealmObject)} (or a collection of them) stores a deep copy of each object under its
 * class. When the class has a field annotated {@code @PrimaryKey}, an object with the same key value replaces the
 * stored one in place (upsert); objects of a class without one are appended. Null elements are skipped.</li>
 * <li>{@link #where(Class)} starts a {@link RealmQuery} over the stored objects of that class (see there).</li>
 * <li>{@link #delete(Class)} and {@link #deleteAll()} empty one class or the whole store.</li>
 * </ul>
 * Stored objects and query results are copies, so callers may change or sort what they get without touching the store.
 * Nested objects are kept inside their parent only: {@code where(Nested.class)} finds only objects stored themselves.
 */
public class Realm {

    private static final Realm INSTANCE = new Realm();

    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
    private long appended;

    public static Realm getDefaultInstance() {
        return INSTANCE;
    }

    public synchronized void copyToRealmOrUpdate(RealmObject object) {
        if (object == null) {
            return;
        }
        Field key = primaryKey(object.getClass());
        Object id = key == null ? "#" + (appended++) : read(object, key);
        LinkedHashMap<Object, RealmObject> table = tables.get(object.getClass());
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(object.getClass(), table);
        }
        table.put(id, (RealmObject) copy(object));
    }

    /** Stores each element as above; the elements must be models (a parser's {@code List<?>} fits). */
    public synchronized void copyToRealmOrUpdate(Collection<?> objects) {
        for (Object object : objects) {
            copyToRealmOrUpdate((RealmObject) object);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> cls) {
        return new RealmQuery<>(this, cls);
    }

    public synchronized void delete(Class<? extends RealmObject> cls) {
        tables.remove(cls);
    }

    public synchronized void deleteAll() {
        tables.clear();
    }

    /** Copies of the stored objects of one class, in the order they were first stored. */
    synchronized <E> List<E> copiesOf(Class<E> cls) {
        List<E> list = new ArrayList<>();
        LinkedHashMap<Object, RealmObject> table = tables.get(cls);
        if (table != null) {
            for (RealmObject object : table.values()) {
                list.add(cls.cast(copy(object)));
            }
        }
        return list;
    }

    /** The value at a dotted field path ("h.tid" = field tid of the object in field h), or null past a null link. */
    static Object valueAt(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            Field field = field(value.getClass(), name);
            if (field == null) {
                throw new IllegalArgumentException("No field " + name + " in " + value.getClass().getName());
            }
            value = read(value, field);
        }
        return value;
    }

    private static Field primaryKey(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    private static Field field(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Object read(Object object, Field field) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Deep copy of models, lists and dates; other values (strings, numbers, booleans) are shared. */
    private static Object copy(Object value) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copy(element));
            }
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (!(value instanceof RealmObject)) {
            return value;
        }
        try {
            Constructor<?> constructor = value.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            for (Class<?> c = value.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        field.set(copy, copy(field.get(value)));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
