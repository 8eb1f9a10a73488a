package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * Sets the host's started flag on ON_START and clears it on ON_STOP. Every other lifecycle event
 * leaves the flag unchanged.
 */
public final class StartStopObserver implements LifecycleEventObserver {
    public final SavedStateRegistry host;

    public StartStopObserver(SavedStateRegistry observed) {
        this.host = observed;
    }

    @Override
    public final void onStateChanged(LifecycleOwner stateOwner, Lifecycle.Event event) {
        SavedStateRegistry observed = host;
        NullChecks.checkNotNullParameter("this$0", observed);
        if (event == Lifecycle.Event.ON_START) {
            observed.isAllowingSavingState = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            observed.isAllowingSavingState = false;
        }
    }
}
