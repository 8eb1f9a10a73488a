/*
 * Runs one MessengerManager step for a message event later, as a Runnable. The caller chooses the
 * step by kind, and manager, handler and event are passed through unchanged.
 */
package com.melbevex.sdk.internal.messaging;

import com.melbevex.sdk.messaging.IMessengerCompletionHandler;

public final class MessageEventRunner implements Runnable {
    public final MessengerManager manager;
    public final IMessengerCompletionHandler handler;
    public final MessageEvent event;
    public final int kind;

    public MessageEventRunner(MessengerManager messengerManager, IMessengerCompletionHandler handler, MessageEvent messageEvent, int i) {
        this.kind = i;
        this.manager = messengerManager;
        this.handler = handler;
        this.event = messageEvent;
    }

    @Override
    public final void run() {
        // Only 0 and 1 are matched exactly; every other int the caller passed, negative or large,
        // goes to dispatchMessageEvent.
        switch (this.kind) {
            case 0:
                MessengerManager.handleMessageEvent(this.manager, this.handler, this.event);
                return;
            case 1:
                MessengerManager.notifyMessageEvent(this.manager, this.handler, this.event);
                return;
            default:
                MessengerManager.dispatchMessageEvent(this.manager, this.handler, this.event);
                return;
        }
    }
}
