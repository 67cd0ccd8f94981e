// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database is not served): a
// node of the in-memory tree; a value listener is told the node's current snapshot when added and
// on every setValue below it.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DatabaseReference {
    private final DatabaseReference parent;
    final Map<String, DatabaseReference> children = new LinkedHashMap<>();
    Object value;
    private final List<ValueEventListener> listeners = new CopyOnWriteArrayList<>();

    DatabaseReference() {
        this(null);
    }

    private DatabaseReference(DatabaseReference parent) {
        this.parent = parent;
    }

    public synchronized DatabaseReference child(String path) {
        return children.computeIfAbsent(path, k -> new DatabaseReference(this));
    }

    public void setValue(Object newValue) {
        synchronized (this) {
            value = newValue;
        }
        for (DatabaseReference ref = this; ref != null; ref = ref.parent) {
            ref.notifyListeners();
        }
    }

    /** Fills this node from JSON: an object's keys become children and its values this node's map. */
    synchronized void load(Object json) throws org.json.JSONException {
        if (json instanceof org.json.JSONObject) {
            org.json.JSONObject object = (org.json.JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                child(key).load(object.get(key));
                map.put(key, object.get(key));
            }
            value = map;
        } else {
            value = json;
        }
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        listener.onDataChange(new DataSnapshot(this));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (ValueEventListener listener : new ArrayList<>(listeners)) {
            listener.onDataChange(new DataSnapshot(this));
        }
    }
}
