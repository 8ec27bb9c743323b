// Stands in for Firestore's FieldValue (not served): a marker the FirebaseFirestore stand-in replaces with the write time.
package com.google.firebase.firestore;

public final class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue();
    private FieldValue() {}
    public static FieldValue serverTimestamp() { return SERVER_TIMESTAMP; }
}
