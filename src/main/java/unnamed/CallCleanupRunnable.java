/*
 * Deferred cleanup task whose id picks, at run time, which static routine receives the stored
 * target object.
 */
package unnamed;

import com.melbevex.sdk.internal.call.Call;
import com.melbevex.sdk.internal.call.PCStream;

public final class CallCleanupRunnable implements Runnable {
    // Selects which cleanup run() performs
    public final int id;
    public final Object target;

    public CallCleanupRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 treats the target as a Call, and every other id treats it as a PCStream; a target
        // of the other type throws ClassCastException.
        switch (this.id) {
            case 0:
                Call.sUc4FRe6PpZ3ccM((Call) this.target);
                return;
            default:
                PCStream.gSqg6zhiM8ID7mTz5vNKOZBoGYSA((PCStream) this.target);
                return;
        }
    }
}
