// In-memory stand-in for the Firebase Realtime Database: one store shared by the whole app, no server.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    /**
     * No FirebaseApp is needed here, while the real getInstance throws when no default app is
     * initialized.
     */
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    final Map<String, Object> values = new HashMap<>();
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();
    private final DatabaseReference rootReference = new DatabaseReference(this, "");

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return rootReference;
    }

    List<ValueEventListener> listenersOf(String path) {
        return listeners.computeIfAbsent(path, key -> new ArrayList<>());
    }
}
