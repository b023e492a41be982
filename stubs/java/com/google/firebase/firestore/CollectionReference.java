/*
 * Stand-in for Cloud Firestore's CollectionReference (firebase-firestore, not served): add keeps the document under
 * a new id, in `documents` (oldest first), with each FieldValue.serverTimestamp() made the time it was added, and
 * answers with a completed task of its reference.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CollectionReference {

    /** The documents added, by id, oldest first. */
    public final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    public Task<DocumentReference> add(Map<String, Object> data) {
        Map<String, Object> kept = new LinkedHashMap<>(data);
        // Top-level fields only; Firestore also resolves server-time markers nested in maps.
        for (Map.Entry<String, Object> field : kept.entrySet())
            if (field.getValue() == FieldValue.SERVER_TIMESTAMP)
                field.setValue(new Date());
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        synchronized (documents) {
            documents.put(id, kept);
        }
        return Tasks.forResult(new DocumentReference(id));
    }
}
