/*
 * Stand-in for Cloud Firestore's DocumentReference (firebase-firestore, not served): the id of a document.
 */
package com.google.firebase.firestore;

public class DocumentReference {

    private final String id;

    DocumentReference(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
