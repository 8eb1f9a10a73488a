package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Ygm3HZxI0SdxvugHloimuYBHmgH5;

/**
 * Sets the host's started flag on ON_START and clears it on ON_STOP. Every other lifecycle event
 * leaves the flag unchanged.
 */
public final class StartStopObserver implements Ygm3HZxI0SdxvugHloimuYBHmgH5 {
    public final NaD9IbKahKq7W host;

    public StartStopObserver(NaD9IbKahKq7W observed) {
        this.host = observed;
    }

    @Override
    public final void X3Yl47W6qeLqh(StateOwner stateOwner, Lifecycle.Event event) {
        NaD9IbKahKq7W observed = host;
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("this$0", observed);
        if (event == Lifecycle.Event.ON_START) {
            observed.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            observed.started = false;
        }
    }
}
