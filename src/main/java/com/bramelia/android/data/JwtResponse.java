package com.bramelia.android.data;

/**
 * The reply of the Firebase token call: a custom token for Firebase sign-in.
 */
public class JwtResponse {
    /**
     * Set only when the reply is read; the class has no setter.
     */
    private String token;

    public String getToken() {
        return token;
    }
}
