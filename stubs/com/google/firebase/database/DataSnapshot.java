// In-memory stand-in for the Firebase Realtime Database: a node's key and value at one moment.
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    // The stored value as T; null for a missing node.
    public <T> T getValue(Class<T> valueType) {
        // This only casts the stored object, while real Firebase also maps data into bean classes.
        return valueType.cast(value);
    }
}
