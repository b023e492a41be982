/*
 * Stand-in for Cloud Firestore's FirebaseFirestore (firebase-firestore, not served): one database in memory whose
 * collections keep the documents added to them.
 */
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;
    private final Map<String, CollectionReference> collections = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null)
            instance = new FirebaseFirestore();
        return instance;
    }

    /**
     * Takes any path; Firestore rejects null or document paths.
     */
    public synchronized CollectionReference collection(String collectionPath) {
        CollectionReference collection = collections.get(collectionPath);
        if (collection == null) {
            collection = new CollectionReference();
            collections.put(collectionPath, collection);
        }
        return collection;
    }
}
