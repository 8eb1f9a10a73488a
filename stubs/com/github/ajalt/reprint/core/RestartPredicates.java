// Stand-in for Reprint (com.github.ajalt.reprint), not served by any registry: when a timed-out fingerprint check starts again.
package com.github.ajalt.reprint.core;

public final class RestartPredicates {
    private RestartPredicates() {
    }

    /** Starts again after a sensor timeout, at most five times. */
    public static Reprint.RestartPredicate defaultPredicate() {
        return (reason, restartCount) -> reason == AuthenticationFailureReason.TIMEOUT && restartCount < 5;
    }
}
