/*
 * Lifecycle observer that adds a MenuCallbacks to a registry's shared list when the owner enters a
 * minimum state and removes it when the owner leaves that state, running the registry's onEmpty
 * callback after each of these changes. On ON_DESTROY it passes the observer to
 * registry.removeObserver instead.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ObserverStateSync implements LifecycleEventObserver {
    public final Lifecycle.State minState;
    public final MenuCallbacks observer;
    public final ObserverRegistry registry;

    public ObserverStateSync(ObserverRegistry registry, Lifecycle.State state, MenuCallbacks menuCallbacks) {
        this.registry = registry;
        this.minState = state;
        this.observer = menuCallbacks;
    }

    // Registers the observer when the owner reaches minState and unregisters it when the owner drops below it.
    @Override
    public final void onStateChanged(LifecycleOwner stateOwner, Lifecycle.Event event) {
        ObserverRegistry registry = this.registry;
        Lifecycle.Event upEvent;
        // Maps minState to the event that enters it, so STARTED gives ON_START; any other state
        // gives null, and no event then matches.
        switch (this.minState) {
            case CREATED:
                upEvent = Lifecycle.Event.ON_CREATE;
                break;
            case STARTED:
                upEvent = Lifecycle.Event.ON_START;
                break;
            case RESUMED:
                upEvent = Lifecycle.Event.ON_RESUME;
                break;
            default:
                upEvent = null;
                break;
        }
        CopyOnWriteArrayList<MenuCallbacks> observers = registry.observers;
        Runnable runnable = registry.onEmpty;
        MenuCallbacks menuCallbacks = this.observer;
        if (event == upEvent) {
            // add does not check for duplicates, so a repeated up event would list the observer
            // twice.
            observers.add(menuCallbacks);
            runnable.run();
            return;
        }
        Lifecycle.Event destroyEvent = Lifecycle.Event.ON_DESTROY;
        // Checked before the down event, so with a CREATED minimum, whose down event is also
        // ON_DESTROY, removal goes through removeObserver.
        if (event == destroyEvent) {
            registry.removeObserver(menuCallbacks);
            return;
        }
        Lifecycle.Event downEvent;
        switch (this.minState) {
            case CREATED:
                downEvent = destroyEvent;
                break;
            case STARTED:
                downEvent = Lifecycle.Event.ON_STOP;
                break;
            case RESUMED:
                downEvent = Lifecycle.Event.ON_PAUSE;
                break;
            default:
                downEvent = null;
                break;
        }
        // remove drops the first equal entry and does nothing if the entry is absent, yet onEmpty
        // still runs.
        if (event == downEvent) {
            observers.remove(menuCallbacks);
            runnable.run();
        }
    }
}
