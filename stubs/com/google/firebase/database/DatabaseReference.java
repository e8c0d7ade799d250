// In-memory stand-in for the Firebase Realtime Database: a path in the shared store.
package com.google.firebase.database;

import java.util.ArrayList;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    // Hands the listener the node's current value at once, then again after every change of it.
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listenersOf(path).add(listener);
        // This call is synchronous here, while real Firebase delivers events asynchronously on the
        // main thread.
        listener.onDataChange(snapshot());
        return listener;
    }

    // Stops handing this path's changes to the listener.
    public void removeEventListener(ValueEventListener listener) {
        database.listenersOf(path).remove(listener);
    }

    // Stores the value at this path (null removes the node) and notifies this path's listeners.
    public void setValue(Object value) {
        if (value == null) {
            database.values.remove(path);
        } else {
            database.values.put(path, value);
        }
        // Only listeners on this exact path are notified here, while real Firebase also notifies
        // listeners on ancestor paths.
        for (ValueEventListener listener : new ArrayList<>(database.listenersOf(path))) {
            listener.onDataChange(snapshot());
        }
    }

    private DataSnapshot snapshot() {
        return new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), database.values.get(path));
    }
}
