// Stand-in for Firebase Realtime Database (not served here): one in-memory database per process,
// no network; reads succeed unless a test has made them fail with setReadDenied.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    static String readDenied;

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    // Test hook standing in for server security rules: non-null makes every read report onCancelled with this message.
    public static void setReadDenied(String message) {
        readDenied = message;
    }
}
