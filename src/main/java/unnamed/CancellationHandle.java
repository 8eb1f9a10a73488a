/*
 * Tracks a one-shot cancellation and forwards it to a listener and an optional platform
 * CancellationSignal. cancel2 marks the handle cancelled, then calls the listener and the signal
 * outside the lock while waitingForCallback is set. setOnCancelListener waits until that flag
 * clears, so the listener cannot be swapped while a cancel callback is running. A listener set
 * after cancellation is called at once.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancellationHandle {
    public OnCancelListener cancelListener;
    public CancellationSignal signal;
    public boolean cancelled;
    public boolean waitingForCallback;

    public final void setOnCancelListener(OnCancelListener onCancelListener) {
        Object object = this;
        synchronized (object) {
            // The loop re-checks the flag after each wakeup, and interrupts are swallowed, so the
            // wait lasts until cancel2 clears the flag.
            while (this.waitingForCallback) {
                try {
                    this.wait();
                }
                catch (InterruptedException interruptedException) {}
            }
            if (this.cancelListener == onCancelListener) {
                return;
            }
            this.cancelListener = onCancelListener;
            if (!this.cancelled || onCancelListener == null) return;
        }
        // The listener runs after the lock is released, so its code cannot block other callers on
        // this monitor.
        onCancelListener.onCancel();
    }

    public final void cancel2() {
        OnCancelListener onCancelListener;
        CancellationSignal cancellationSignal;
        synchronized (this) {
            // Repeated cancels return here, so the listener and the signal fire at most once per
            // handle.
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            this.waitingForCallback = true;
            onCancelListener = this.cancelListener;
            cancellationSignal = this.signal;
        }
        try {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
            if (cancellationSignal != null) {
                CancellationSignalCompat.cancelSignal(cancellationSignal);
            }
        }
        catch (Throwable throwable) {
            // Clears the flag and wakes waiters even when a callback throws, then rethrows the
            // same throwable.
            synchronized (this) {
                this.waitingForCallback = false;
                this.notifyAll();
            }
            throw throwable;
        }
        synchronized (this) {
            this.waitingForCallback = false;
            this.notifyAll();
        }
    }

    public static final class CancellationSignalCompat {
        public static CancellationSignal create() {
            return new CancellationSignal();
        }

        public static void cancelSignal(Object object) {
            ((CancellationSignal)object).cancel();
        }
    }

    public static interface OnCancelListener {
        public void onCancel();
    }
}
