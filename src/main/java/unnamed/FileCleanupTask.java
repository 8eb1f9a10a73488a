/*
 * Runs one of two actions, chosen by type. With 0, a connection change is applied to a shared
 * presenter and a listener is notified. Any other value recursively deletes each directory in an
 * array.
 */
package unnamed;

import java.io.File;

public final class FileCleanupTask implements Runnable {

    public final int type;
    public final Object payload;

    public FileCleanupTask(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ConnectionStateHolder holder = (ConnectionStateHolder) payload;
                ConnectionState state = holder.connectionState;
                boolean isConnected = holder.connected;
                ConnectionState.AbTestingPresenter connectionInfo = state.presenter;
                // Both fields are written under the presenter's lock, so code locking the same
                // object sees a consistent pair for the connected or disconnected state.
                synchronized (connectionInfo) {
                    connectionInfo.value = isConnected ?
                            connectionInfo.connectedValue
                            : connectionInfo.disconnectedValue;
                    connectionInfo.secondaryValue
                            = isConnected ? connectionInfo.connectedSecondaryValue
                            : connectionInfo.disconnectedSecondaryValue;
                }
                // The listener runs outside the lock, after both fields are set.
                state.listener.onConnectionChanged(isConnected);
                break;
            }
            default: {
                File[] directories = (File[]) payload;
                ThreadLocal<SentryHub> threadLocal = ErrorReporter2.currentHub;
                // A null array is skipped, and each element is passed to deleteRecursively as it
                // stands.
                if (directories != null) {
                    for (File directory : directories) {
                        AppHelpers.deleteRecursively(directory);
                    }
                }
                break;
            }
        }
    }
}
