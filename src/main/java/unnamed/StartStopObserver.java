/*
 * Keeps the host's started flag in step with lifecycle events: ON_START sets it true and ON_STOP
 * sets it false.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Ygm3HZxI0SdxvugHloimuYBHmgH5;

import kotlin.jvm.internal.Intrinsics;

public final class StartStopObserver implements Ygm3HZxI0SdxvugHloimuYBHmgH5 {
    public final NaD9IbKahKq7W host;

    public StartStopObserver(NaD9IbKahKq7W observed) {
        this.host = observed;
    }

    @Override
    public final void X3Yl47W6qeLqh(StateOwner stateOwner, Lifecycle.Event event) {
        NaD9IbKahKq7W observed = host;
        Intrinsics.checkNotNullParameter(observed, "this$0");
        // Every event other than ON_START and ON_STOP leaves the flag unchanged, so it reflects
        // the most recent start or stop.
        if (event == Lifecycle.Event.ON_START) {
            observed.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            observed.started = false;
        }
    }
}
