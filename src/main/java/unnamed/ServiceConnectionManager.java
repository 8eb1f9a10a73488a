package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/**
 * A class that manages {@link android.content.ServiceConnection ServiceConnections}.
 *
 */
public final class ServiceConnectionManager extends ConnectionSupervisor {

    @GuardedBy("connectionStatus")
    public final HashMap<ConnectionConfig, ConnectionState> connections = new HashMap<>();

    public final Context appContext;

    public volatile SupervisorHandler handler;

    public final ConnectionMonitor connectionMonitor;

    /**
     * 5000 ms is 5 seconds; 300000 ms is 5 minutes.
     */
    public final long bindTimeoutMillis = 5000L;
    public final long unbindDelayMillis = 300000L;

    /**
     * Creates a new instance of the {@link ServiceConnectionManager} class.
     *
     * @param context  the context whose application context is used
     * @param handlerLooper  the looper of the internal handler
     */
    public ServiceConnectionManager(Context context, Looper handlerLooper) {
        ConnectionHandlerCallback callback = new ConnectionHandlerCallback(this);
        this.appContext = context.getApplicationContext();
        this.handler = new SupervisorHandler(handlerLooper, callback);
        this.connectionMonitor = ConnectionMonitor.getInstance();
    }

    /**
     * Binds and connects to the specified service.
     *
     * @param config  the configuration for the service to bind to
     * @param connection  the service connection to use
     * @param action  the string passed on when connecting
     * @param executor  the executor passed on when connecting
     *
     * @return the bound flag of the connection state for {@code config}
     */
    @Override
    public final boolean bindService(ConnectionConfig config, ServiceConnectionListener connection, String action, Executor executor) {
        // The lookup and any insert happen under one lock, so concurrent binds for the same config
        // share one ConnectionState.
        synchronized(connections) {
            ConnectionState state = connections.get(config);

            if(state == null) {
                state = new ConnectionState(this, config);

                // The listener is registered before connect, so it is already in
                // serviceConnections when the connection starts.
                state.serviceConnections.put(connection, connection);
                state.connect(action, executor);

                connections.put(config, state);
            } else {

                // A new bind cancels any pending message 0 queued for this config.
                handler.removeMessages(0, config);

                // Binding the same listener twice for one config throws instead of registering it
                // again.
                if(state.serviceConnections.containsKey(connection)) {
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=".concat(config.toString()));
                }

                state.serviceConnections.put(connection, connection);

                // State 2 reconnects with the new action and executor; any other value except 1
                // only registers the listener.
                switch(state.state) {
                    case 2:

                        state.connect(action, executor);
                        break;

                    // already connected: hand over the known binder right away
                    case 1:

                        connection.onServiceConnected(state.componentName, state.binder);
                        break;
                }
            }

            // Returns the bound flag of the new or existing state.
            return state.bound;
        }
    }

}
