// Stand-in for Reprint (com.github.ajalt.reprint), not served by any registry: one event of a fingerprint check.
package com.github.ajalt.reprint.core;

public class AuthenticationResult {
    public enum Status { SUCCESS, NONFATAL_FAILURE, FATAL_FAILURE }

    public final Status status;
    /** Null on success. */
    public final AuthenticationFailureReason failureReason;
    /** The system's message for the user, or null. */
    public final CharSequence errorMessage;
    public final int errorCode;

    public AuthenticationResult(Status status, AuthenticationFailureReason failureReason, CharSequence errorMessage, int errorCode) {
        this.status = status;
        this.failureReason = failureReason;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
