/*
 * Puts four unrelated deferred actions in one Runnable type, so any of them can be posted the same
 * way. The kind given to the constructor fixes which cast and call run performs on the stored
 * target.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

import com.melbevex.sdk.internal.hardware.VoxAudioManager;

/**
 * Runs one of several actions on the target, chosen by {@code kind}.
 */
public final class DispatchRunnable2 implements Runnable {
    public final Object target;
    public final int kind;

    /**
     * Kind comes before target. The target must be the type that this kind casts to, or run throws
     * ClassCastException.
     */
    public DispatchRunnable2(int k, Object t) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Toolbar toolbar = (Toolbar) target;
                toolbar.mxa6r0Zve7E0ROGthnl1jyF8();
                break;
            }
            case 1: {
                EYX6KzCfxybBwtzGFtpgATb86peC t1 = (EYX6KzCfxybBwtzGFtpgATb86peC) target;
                // Clearing the flag and making the call while holding the target's monitor makes
                // them one step for other code that locks the same object.
                synchronized (t1){
                    t1.zProvqpaUMaefPSeh = false;
                    t1.EfcVhBKTa1o48OMCgwn4.iIilfuZaFlSg5L1puZ();
                }
                break;
            }
            case 2: {
                VoxAudioManager m = (VoxAudioManager) target;
                VoxAudioManager.y61wN2d5JekZpCxk2eKuJ8mngVO2Y(m);
                break;
            }
            // Every kind other than 0, 1 or 2, including negative values, lands here.
            default: {
                ActivityHolder h = (ActivityHolder) target;
                h.activity.controller.update();
            }
        }
    }
}
