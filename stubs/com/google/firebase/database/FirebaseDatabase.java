// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database is not served): one
// in-memory database per process, whose root reference the app reads its tips from. It starts with
// the data of tips.json beside this class on the class path (the tests ship it in
// src/test/resources/com/google/firebase/database), if there is one.
package com.google.firebase.database;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private final DatabaseReference root = new DatabaseReference();

    private FirebaseDatabase() {
        try (java.io.InputStream in = FirebaseDatabase.class.getResourceAsStream("tips.json")) {
            if (in != null) {
                root.load(new org.json.JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)));
            }
        } catch (java.io.IOException | org.json.JSONException e) {
            throw new IllegalStateException("tips.json", e);
        }
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return root;
    }
}
