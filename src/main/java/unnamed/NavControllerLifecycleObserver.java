/*
 * Keeps a NavController in step with the lifecycle of the owner it is registered on. Each
 * lifecycle event records the event's target state as the controller's host state. When a graph is
 * set, the same state goes to each back stack entry, which then recomputes its own state.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

public final class NavControllerLifecycleObserver implements LifecycleEventObserver {
    public final NavController controller;

    public NavControllerLifecycleObserver(final NavController controller) {
        this.controller = controller;
    }

    // Passes the host's target state to the controller and, once a graph is set, to every back stack entry.
    @Override
    public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        final NavController navController = this.controller;
        Intrinsics.checkNotNullParameter("this$0", (Object)navController);
        final Lifecycle.State targetState = event.getTargetState();
        Intrinsics.checkParameterIsNotNull("event.targetState", (Object)targetState);
        navController.hostLifecycleState = targetState;
        // Without a graph the loop is skipped, so the back stack entries keep their previous host
        // state until a later event arrives.
        if (navController._graph != null) {
            for (final NavBackStackEntry navBackStackEntry : navController.backQueue) {
                navBackStackEntry.getClass();
                final Lifecycle.State value = event.getTargetState();
                Intrinsics.checkParameterIsNotNull("event.targetState", (Object)value);
                navBackStackEntry.hostLifecycleState = value;
                // updateState runs only after hostLifecycleState is assigned, so the entry
                // recomputes its state from the new host state.
                navBackStackEntry.updateState();
            }
        }
    }
}
