/*
 * Stand-in for Firebase Authentication's FirebaseUser (firebase-auth, not served): the signed-in user's id.
 */
package com.google.firebase.auth;

/**
 * No getUid here, unlike Firebase's FirebaseUser.
 */
public class FirebaseUser {

    final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }
}
