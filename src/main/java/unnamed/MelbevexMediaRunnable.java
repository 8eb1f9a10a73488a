/*
 * Wraps a toggle call in a Runnable, choosing by kind whether the enabled flag goes to a PCStream
 * or an AudioFile static method.
 */
package unnamed;

import com.melbevex.sdk.internal.call.PCStream;
import com.melbevex.sdk.internal.hardware.AudioFile;

public final class MelbevexMediaRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public MelbevexMediaRunnable(Object target, boolean enabled, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Kind 0 selects the PCStream call; any other value treats target as an AudioFile, so a
        // mismatched target throws ClassCastException when run.
        switch (kind) {
            case 0:
                PCStream.iIilfuZaFlSg5L1puZ((PCStream) target, enabled);
                break;
            default:
                AudioFile.iIilfuZaFlSg5L1puZ((AudioFile) target, enabled);
        }
    }
}
