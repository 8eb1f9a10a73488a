package unnamed;

import android.view.View;

/**
 * One Runnable for two actions chosen by type. The payload must match the type or the cast throws.
 * (The merged call-SDK internal type 0, an AudioFile step, was dropped: no app code uses it.)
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
            default: {
                View view = (View) payload;
                NullChecks.checkNotNullParameter("$this_makeInvisibleSlowly", view);
                ViewUtils2.INSTANCE.setInvisible(view);
            }
        }
    }
}
