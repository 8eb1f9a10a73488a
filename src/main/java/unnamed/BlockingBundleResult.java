/*
 * Hands a Bundle from a callback thread to a waiting thread. setBundle stores it under the
 * reference's monitor and wakes a waiter, while awaitBundle blocks up to a timeout unless a bundle
 * has already arrived. The "r" entry is then cast to the type the caller asks for.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingBundleResult extends BundleReceiverStub {
    public final AtomicReference bundleRef = new AtomicReference();
    /**
     * Set once a bundle arrives, so a later awaitBundle returns at once instead of waiting.
     */
    public boolean ready;

    // Reads the "r" entry of the bundle as the given type; null when absent.
    public static final Object getBundleValue(Bundle bundle, Class cls) {
        Object value = bundle != null ? bundle.get("r") : null;
        if (value == null) {
            return null;
        }
        try {
            return cls.cast(value);
        } catch (ClassCastException e) {
            Log.w("AM", String.format("Unexpected object type. Expected, Received: %s, %s", cls.getCanonicalName(), value.getClass().getCanonicalName()), e);
            // A wrong type is logged, then rethrown to the caller.
            throw e;
        }
    }

    public final String awaitString(long timeout) {
        return (String) getBundleValue(awaitBundle(timeout), String.class);
    }

    @Override // unnamed.BundleReceiverStub
    public final void setBundle(Bundle bundle) {
        AtomicReference atomicReference = this.bundleRef;
        synchronized (atomicReference) {
            try {
                atomicReference.set(bundle);
                this.ready = true;
            } finally {
                atomicReference.notify();
            }
        }
    }

    // Waits up to the given time for a bundle; returns null if interrupted.
    public final Bundle awaitBundle(long timeout) {
        AtomicReference atomicReference = this.bundleRef;
        synchronized (atomicReference) {
            if (!this.ready) {
                try {
                    // A timeout of 0 waits with no limit; if the wait times out, ready stays false
                    // and the still-null reference is returned.
                    atomicReference.wait(timeout);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return (Bundle) atomicReference.get();
        }
    }
}
