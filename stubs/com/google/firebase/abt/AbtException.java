// Stand-in for Firebase A/B Testing (com.google.firebase:firebase-abt), not served here: its exception type.
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }

    public AbtException(String message, Exception cause) {
        super(message, cause);
    }
}
