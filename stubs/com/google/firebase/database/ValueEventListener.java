// In-memory stand-in for the Firebase Realtime Database: what a screen implements to follow a node.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
