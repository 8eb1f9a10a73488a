/*
 * Runs one MessengerManager step for a subscription event later, as a Runnable, in the same way as
 * MessageEventRunner. The caller picks the step by kind, and manager, handler and event reach it
 * unchanged, with no null check.
 */
package com.melbevex.sdk.internal.messaging;

import com.melbevex.sdk.messaging.IMessengerCompletionHandler;

public final class SubscriptionEventRunner implements Runnable {
    public final MessengerManager manager;
    public final IMessengerCompletionHandler handler;
    public final SubscriptionEvent event;
    public final int kind;

    public SubscriptionEventRunner(MessengerManager messengerManager, IMessengerCompletionHandler handler, SubscriptionEvent subscriptionEvent, int i) {
        this.kind = i;
        this.manager = messengerManager;
        this.handler = handler;
        this.event = subscriptionEvent;
    }

    @Override
    public final void run() {
        // Only 0 and 1 are matched exactly; any other int, such as 2 or -1, runs
        // dispatchSubscriptionEvent.
        switch (this.kind) {
            case 0:
                MessengerManager.handleSubscriptionEvent(this.manager, this.handler, this.event);
                return;
            case 1:
                MessengerManager.notifySubscriptionEvent(this.manager, this.handler, this.event);
                return;
            default:
                MessengerManager.dispatchSubscriptionEvent(this.manager, this.handler, this.event);
                return;
        }
    }
}
