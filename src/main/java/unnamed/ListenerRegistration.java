package unnamed;

import android.content.Context;

/**
 * Keeps a listener registered with the shared {@link NetworkMonitor} while bound. The monitor
 * is started with the first listener and stopped when the last one is removed.
 */
public final class ListenerRegistration implements ToggleAware {

    /**
     * Application context, so a registration never keeps an Activity alive.
     */
    public final Context context;
    public final ToggleAware.ToggleListener listener;

    public ListenerRegistration(Context context, ListenerHost.ConnectivityToggleListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public final void bind() {
        NetworkMonitor controller = NetworkMonitor.getInstance(context);
        ToggleAware.ToggleListener listener = this.listener;
        // Locking the shared monitor keeps the listener set and isRegistered consistent across
        // concurrent bind and unbind calls.
        synchronized (controller) {
            controller.listeners.add(listener);
            if (!controller.isRegistered && !controller.listeners.isEmpty()) {
                // Stores the result of register(), so a failed registration is retried by the next
                // bind.
                controller.isRegistered = controller.monitor.register();
            }
        }
    }

    @Override
    public final void unbind() {
        NetworkMonitor controller = NetworkMonitor.getInstance(context);
        ToggleAware.ToggleListener listener = this.listener;
        synchronized (controller) {
            controller.listeners.remove(listener);
            // Stop monitoring once no listener is left
            if (controller.isRegistered && controller.listeners.isEmpty()) {
                controller.monitor.unregister();
                controller.isRegistered = false;
            }
        }
    }

    /**
     * Nothing to release here; the listener leaves the monitor only in unbind.
     */
    @Override
    public final void onReset() {

    }
}
