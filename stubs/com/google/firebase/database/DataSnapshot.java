// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database is not served): the
// value and children of a node of the in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DataSnapshot {
    private final DatabaseReference ref;

    DataSnapshot(DatabaseReference ref) {
        this.ref = ref;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        synchronized (ref) {
            for (DatabaseReference child : ref.children.values()) {
                list.add(new DataSnapshot(child));
            }
        }
        return list;
    }

    /**
     * The stored value when it is of the given class; a stored map is turned into that class as
     * the SDK does it (its no-argument constructor, then each field set from the entry of its
     * name); else null.
     */
    public <T> T getValue(Class<T> valueType) {
        Object value = ref.value;
        if (valueType.isInstance(value)) {
            return valueType.cast(value);
        }
        if (!(value instanceof Map)) {
            return null;
        }
        try {
            T bean = valueType.getDeclaredConstructor().newInstance();
            for (java.lang.reflect.Field field : valueType.getDeclaredFields()) {
                Object entry = ((Map<?, ?>) value).get(field.getName());
                if (entry == null || java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                if (field.getType() == int.class) {
                    field.setInt(bean, ((Number) entry).intValue());
                } else if (field.getType() == long.class) {
                    field.setLong(bean, ((Number) entry).longValue());
                } else if (field.getType() == String.class) {
                    field.set(bean, String.valueOf(entry));
                } else {
                    field.set(bean, entry);
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not deserialize to " + valueType.getName() + ": " + e);
        }
    }
}
