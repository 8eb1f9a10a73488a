/*
 * A task that, when run, disconnects the given client only if it is still connected, first logging
 * inactivity as the reason.
 */
package unnamed;

public final class InactivityDisconnectTask extends BaseTask {
    public final ActivityDispatcher client;

    public InactivityDisconnectTask(ActivityDispatcher client, TaskListener listener) {
        this.client = client;
        super(listener);
    }

    @Override
    public final void run() {
        ActivityDispatcher client = this.client;
        client.verifyState();
        // If the client is already disconnected, run does nothing, so running it after
        // disconnection has no effect.
        if (client.isConnected()) {
            ErrorLogger errorLogger = client.state.errorLogger;
            ComponentChecks.checkInitialized(errorLogger);
            errorLogger.log.log("Inactivity, disconnecting from the service");
            client.disconnect();
        }
    }
}
