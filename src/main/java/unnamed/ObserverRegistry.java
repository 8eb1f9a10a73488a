/*
 * Keeps MenuCallbacks observers in a list, plus a map from each observer to the LifecycleBinding
 * that ties it to a Lifecycle. Removing an observer drops it from both, detaches its lifecycle
 * observer and then runs onEmpty.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObserverRegistry {
    public final Runnable onEmpty;
    /**
     * Iterators of a copy-on-write list work on a snapshot, so removing observers cannot disturb a
     * loop already running over them.
     */
    public final CopyOnWriteArrayList<MenuCallbacks> observers = new CopyOnWriteArrayList<>();
    public final HashMap bindings = new HashMap();

    public ObserverRegistry(Runnable onEmpty) {
        this.onEmpty = onEmpty;
    }

    public final void removeObserver(MenuCallbacks observer) {
        observers.remove(observer);
        LifecycleBinding binding = (LifecycleBinding)bindings.remove(observer);
        if (binding != null) {
            binding.lifecycle.removeObserver(binding.observer);
            // Clearing the field means the binding no longer refers to the detached sync observer.
            binding.observer = null;
        }
        // onEmpty runs on every removal, even when the observer was not registered or others
        // remain.
        onEmpty.run();
    }

    public static final class LifecycleBinding {
        public final Lifecycle lifecycle;
        public androidx.lifecycle.LifecycleEventObserver observer;

        public LifecycleBinding(Lifecycle lifecycle, ObserverStateSync syncObserver) {
            this.lifecycle = lifecycle;
            this.observer = syncObserver;
            // The sync observer is registered during construction, so creating a binding starts
            // lifecycle delivery at once.
            lifecycle.addObserver(syncObserver);
        }
    }
}
