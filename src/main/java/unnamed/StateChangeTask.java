/*
 * Runs one of three deferred callbacks, chosen by type. With 0, a PeerConnection signaling state
 * is passed to a static PCStream method. With 1, a string is passed to a static Signaling method.
 * Any other value reports an activity to the listener reached through the holder's owner.
 */
package unnamed;

import android.app.Activity;

import com.melbevex.sdk.internal.call.PCStream;
import com.melbevex.sdk.internal.signaling.Signaling;

import org.webrtc.PeerConnection;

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
        // The first and second objects must match the chosen type. A mismatch throws
        // ClassCastException at the casts.
        switch (type) {
            case 0: {
                PCStream.y61wN2d5JekZpCxk2eKuJ8mngVO2Y((PCStream) first,
                        (PeerConnection.SignalingState) second);
                break;
            }
            case 1: {
                Signaling.y61wN2d5JekZpCxk2eKuJ8mngVO2Y((Signaling) first, (String) second);
                break;
            }
            default: {
                ActivityHolder activityHolder = (ActivityHolder) first;
                Activity activity = (Activity) second;
                activityHolder.owner.listener
                        .onActivity(activity);
                break;
            }
        }
    }
}
