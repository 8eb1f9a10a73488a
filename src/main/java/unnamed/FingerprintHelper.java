/*
 * Starts fingerprint authentication with no crypto object, flags 0 and no handler, and sends
 * cancellation and results through the given objects.
 */
package unnamed;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public final class FingerprintHelper {
    public static void authenticate(FingerprintManager fingerprintManager, CancellationSignal cancellationSignal, FingerprintManager.AuthenticationCallback authenticationCallback) {
        fingerprintManager.authenticate(null, cancellationSignal, 0, authenticationCallback, null);
    }
}
