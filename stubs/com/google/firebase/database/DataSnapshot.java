// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database is not served): the
// value and children of a node of the in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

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

    /** The stored value when it is of the given class, else null. */
    public <T> T getValue(Class<T> valueType) {
        Object value = ref.value;
        return valueType.isInstance(value) ? valueType.cast(value) : null;
    }
}
