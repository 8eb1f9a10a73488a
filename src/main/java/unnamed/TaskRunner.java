/*
 * A Runnable whose taskType decides how target and argument are cast and which action runs. Type 0
 * opens shared preferences on the target. Types 1 and 2 and the default case pass the pair to a
 * static method of Call, Signaling or EglRenderer. Objects of the wrong class fail with
 * ClassCastException only when run executes.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.melbevex.sdk.call.ICallListener;
import com.melbevex.sdk.internal.call.Call;
import com.melbevex.sdk.internal.signaling.Signaling;

import org.webrtc.EglRenderer;

/**
 * Runs one of several deferred actions, selected by {@code taskType}.
 */
public final class TaskRunner implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;

    public TaskRunner(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                {
                    bYOASRpR995Lp cache = (bYOASRpR995Lp) this.target;
                    Context context = (Context) this.argument;
                    // Lazily open the shared preferences once a context is available
                    if (cache.iWxGtQnFK3Ejj4XQu0 == null && context != null) {
                        // Mode 0 is Context.MODE_PRIVATE. An existing value is never replaced, and
                        // a null context leaves the field unset so a later run can fill it.
                        cache.iWxGtQnFK3Ejj4XQu0 = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    }
                    return;
                }
            case 1:
                Call.zProvqpaUMaefPSeh((Call) this.target, (ICallListener) this.argument);
                return;
            case 2:
                Signaling.mxa6r0Zve7E0ROGthnl1jyF8((Signaling) this.target, (Throwable) this.argument);
                return;
            // Any type other than 0 to 2 lands here.
            default:
                EglRenderer.A4nX1bliVOu5tt3JaUwef6k((EglRenderer) this.target, (Looper) this.argument);
                return;
        }
    }
}
