// In-memory stand-in for the Firebase Realtime Database: the error a cancelled read reports.
package com.google.firebase.database;

/**
 * This stub is empty, while the real DatabaseError carries a code and a message.
 */
public class DatabaseError {
}
