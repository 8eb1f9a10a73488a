/*
 * Runs one MessengerManager task that takes no other argument, later, as a Runnable; kind 0
 * selects runScheduledTask and any other value selects runDeferredTask.
 */
package com.melbevex.sdk.internal.messaging;

public final class MessengerTaskRunner implements Runnable {
    public final MessengerManager manager;
    public final int kind;

    public MessengerTaskRunner(MessengerManager messengerManager, int i) {
        this.kind = i;
        this.manager = messengerManager;
    }

    @Override
    public final void run() {
        // With only two outcomes, kind works as a flag.
        switch (this.kind) {
            case 0:
                MessengerManager.runScheduledTask(this.manager);
                return;
            default:
                MessengerManager.runDeferredTask(this.manager);
                return;
        }
    }
}
