// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database is not served): one
// in-memory database per process, whose root reference the app reads its tips from.
package com.google.firebase.database;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private final DatabaseReference root = new DatabaseReference();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return root;
    }
}
