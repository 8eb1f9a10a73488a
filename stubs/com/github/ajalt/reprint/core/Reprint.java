// Stand-in for Reprint (com.github.ajalt.reprint), not served by any registry: a plain front to Android's FingerprintManager
// (API 23+): whether a sensor is present and a finger is enrolled, and one fingerprint check at a time.
package com.github.ajalt.reprint.core;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

public final class Reprint {
    private static Context context;
    private static CancellationSignal cancellation;

    private Reprint() {
    }

    public interface RestartPredicate {
        /** Whether to listen again after this failure; restartCount counts the restarts so far. */
        boolean invoke(AuthenticationFailureReason reason, int restartCount);
    }

    /** Receives each event of a fingerprint check. */
    public interface AuthenticationListener {
        void onResult(AuthenticationResult result);
    }

    public static void initialize(Context context) {
        Reprint.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static FingerprintManager manager() {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null;
        return context.getSystemService(FingerprintManager.class);
    }

    public static boolean isHardwarePresent() {
        try {
            FingerprintManager manager = manager();
            return manager != null && manager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    public static boolean hasFingerprintRegistered() {
        try {
            FingerprintManager manager = manager();
            return manager != null && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Asks FingerprintManager for one check. Errors the predicate accepts start the check again silently;
     * any other error ends it with a FATAL_FAILURE.
     */
    public static void authenticate(AuthenticationListener listener, RestartPredicate restartPredicate) {
        authenticate(listener, restartPredicate, 0);
    }

    private static void authenticate(final AuthenticationListener listener, final RestartPredicate restartPredicate, final int restartCount) {
        if (!isHardwarePresent()) {
            listener.onResult(new AuthenticationResult(AuthenticationResult.Status.FATAL_FAILURE, AuthenticationFailureReason.NO_HARDWARE, null, 0));
            return;
        }
        if (!hasFingerprintRegistered()) {
            listener.onResult(new AuthenticationResult(AuthenticationResult.Status.FATAL_FAILURE, AuthenticationFailureReason.NO_FINGERPRINTS_REGISTERED, null, 0));
            return;
        }
        final CancellationSignal signal = new CancellationSignal();
        cancellation = signal;
        FingerprintManager.AuthenticationCallback callback = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                listener.onResult(new AuthenticationResult(AuthenticationResult.Status.SUCCESS, null, null, 0));
            }

            @Override
            public void onAuthenticationFailed() {
                listener.onResult(new AuthenticationResult(AuthenticationResult.Status.NONFATAL_FAILURE, AuthenticationFailureReason.AUTHENTICATION_FAILED, null, 0));
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                listener.onResult(new AuthenticationResult(AuthenticationResult.Status.NONFATAL_FAILURE, AuthenticationFailureReason.SENSOR_FAILED, helpString, helpCode));
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (signal.isCanceled()) return;
                AuthenticationFailureReason reason;
                switch (errorCode) {
                    case FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE: reason = AuthenticationFailureReason.HARDWARE_UNAVAILABLE; break;
                    case FingerprintManager.FINGERPRINT_ERROR_TIMEOUT: reason = AuthenticationFailureReason.TIMEOUT; break;
                    case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
                    case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT: reason = AuthenticationFailureReason.LOCKED_OUT; break;
                    default: reason = AuthenticationFailureReason.UNKNOWN;
                }
                if (restartPredicate != null && restartPredicate.invoke(reason, restartCount)) {
                    authenticate(listener, restartPredicate, restartCount + 1);
                } else {
                    listener.onResult(new AuthenticationResult(AuthenticationResult.Status.FATAL_FAILURE, reason, errString, errorCode));
                }
            }
        };
        try {
            context.getSystemService(FingerprintManager.class).authenticate(null, signal, 0, callback, null);
        } catch (SecurityException e) {
            listener.onResult(new AuthenticationResult(AuthenticationResult.Status.FATAL_FAILURE, AuthenticationFailureReason.HARDWARE_UNAVAILABLE, null, 0));
        }
    }

    /** Stops the running check, if any. */
    public static void cancelAuthentication() {
        if (cancellation != null) {
            cancellation.cancel();
            cancellation = null;
        }
    }
}
