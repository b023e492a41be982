/* TEMPORARY SCAFFOLD on branch integration only, so the app compiles before the reader helpers land their real class.
 * Whoever writes the real class: delete this file (and scaffold/ when empty). Never merged into main. */
package com.google.firebase.firestore;
public class FirebaseFirestore { public static FirebaseFirestore getInstance() { return new FirebaseFirestore(); }
public CollectionReference collection(String name) { return new CollectionReference(); } }
