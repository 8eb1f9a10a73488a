// Stand-in for Reprint (com.github.ajalt.reprint), not served by any registry: a plain front to Android's FingerprintManager
// (API 23+): whether a sensor is present and a finger is enrolled.
package com.github.ajalt.reprint.core;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public final class Reprint {
    private static Context context;

    private Reprint() {
    }

    public interface RestartPredicate {
        /** Whether to listen again after this failure; restartCount counts the restarts so far. */
        boolean invoke(AuthenticationFailureReason reason, int restartCount);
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
}
