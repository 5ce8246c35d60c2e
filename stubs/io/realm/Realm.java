/*
 * Stand-in for the Realm database, which is not served in a form that runs on the JVM: only the
 * members that the app calls. It stores for real: the objects of each class, kept by the value of
 * their @PrimaryKey field in the order first stored, are written to a file in the context's files
 * dir at commitTransaction and read back by getInstance.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public class Realm {

    private final File file;

    /** Class name to (primary key to object). */
    private final LinkedHashMap<String, LinkedHashMap<Object, RealmObject>> tables;

    private Realm(File file, LinkedHashMap<String, LinkedHashMap<Object, RealmObject>> tables) {
        this.file = file;
        this.tables = tables;
    }

    @SuppressWarnings("unchecked")
    public static Realm getInstance(Context context) {
        File file = new File(context.getFilesDir(), "default.realm");
        if (!file.exists()) {
            return new Realm(file, new LinkedHashMap<>());
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return new Realm(file, (LinkedHashMap<String, LinkedHashMap<Object, RealmObject>>) in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /** Changes stay in this instance until commitTransaction writes them. */
    public void beginTransaction() {
    }

    /** Replaces the stored object with the same primary key, else adds the object. */
    public void copyToRealmOrUpdate(RealmObject object) {
        tables.computeIfAbsent(object.getClass().getName(), name -> new LinkedHashMap<>())
                .put(primaryKey(object), object);
    }

    public void commitTransaction() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tables);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    /** Nothing is held open between calls, so there is nothing to release. */
    public void close() {
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> List<E> allObjects(Class<E> clazz) {
        LinkedHashMap<Object, RealmObject> table = tables.get(clazz.getName());
        return table == null ? new ArrayList<>() : new ArrayList<>((Collection<E>) table.values());
    }

    private static Object primaryKey(RealmObject object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(object.getClass().getName() + " has no @PrimaryKey field");
    }
}
