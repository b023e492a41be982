/* TEMPORARY SCAFFOLD on branch integration only, so the app compiles before the reader helpers land their real class.
 * Whoever writes the real class: delete this file (and scaffold/ when empty). Never merged into main. */
package com.google.firebase.firestore;
public class CollectionReference { public com.google.android.gms.tasks.Task<DocumentReference> add(Object data) { return com.google.android.gms.tasks.Tasks.forResult(new DocumentReference()); } }
