/*
 * Stand-in for Cloud Firestore's FieldValue (firebase-firestore, not served): the server-time marker, which the
 * stand-in collection replaces with the time a document is added.
 */
package com.google.firebase.firestore;

public class FieldValue {

    static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
