package unnamed;

import android.view.View;

import com.melbevex.sdk.internal.hardware.AudioFile;

/**
 * One Runnable for two actions chosen by type. The payload must match the type or the cast throws.
 */
public final class DispatchRunnable5 implements Runnable {
    public final int type;
    final public Object payload;

    public DispatchRunnable5(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object payload = this.payload;
        switch (type) {
            case 0 -> AudioFile.YRCqs4nyxZgF((AudioFile) payload);
            default -> {
                View view = (View) payload;
                Intrinsics.checkNotNullParameter("$this_makeInvisibleSlowly", view);
                ViewExtensionsKt.setInvisible(view);
            }
        }
    }
}
