package unnamed;

import android.app.Activity;

// (The merged call-SDK internal types 0-1, PCStream/Signaling state steps, were dropped: no app code uses them.)
public final class StateChangeTask implements Runnable {

    public final int type;
    public final Object first;
    public final Object second;

    public StateChangeTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Each type needs its own pairing of first and second; a mismatched pair fails with
        // ClassCastException.
        switch (type) {
            default: {
                ActivityHolder activityHolder = (ActivityHolder) first;
                Activity activity = (Activity) second;
                // A null owner or listener throws NullPointerException here.
                activityHolder.owner.listener
                        .onActivity(activity);
                break;
            }
        }
    }
}
