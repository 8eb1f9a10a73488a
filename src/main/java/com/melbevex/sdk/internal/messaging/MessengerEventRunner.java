/*
 * Defers one messenger callback as a Runnable. Every constructor keeps the manager, stores its two
 * other objects in argument and payload, and fixes a kind code from the payload's type. run() uses
 * that code to cast both objects back and call the matching MessengerManager static method. The
 * five constructors that take a completion handler differ only by event type, so overload
 * resolution on the event's static type picks the kind. Kind 0 alone carries a String and a
 * MessengerAction instead of a handler.
 */
package com.melbevex.sdk.internal.messaging;

import com.melbevex.sdk.messaging.IErrorEvent;
import com.melbevex.sdk.messaging.IMessengerCompletionHandler;
import com.melbevex.sdk.messaging.MessengerAction;

public final class MessengerEventRunner implements Runnable {
    public final MessengerManager manager;
    /**
     * Holds a String for kind 0 and an IMessengerCompletionHandler for kinds 1 to 5, so its cast
     * depends on kind.
     */
    public final Object argument;
    public final Object payload;
    public final int kind;

    public MessengerEventRunner(MessengerManager messengerManager, String str, MessengerAction messengerAction) {
        this.kind = 0;
        this.manager = messengerManager;
        this.argument = str;
        this.payload = messengerAction;
    }

    public MessengerEventRunner(MessengerManager messengerManager, IMessengerCompletionHandler handler, IErrorEvent errorEvent) {
        this.kind = 1;
        this.manager = messengerManager;
        this.argument = handler;
        this.payload = errorEvent;
    }

    public MessengerEventRunner(MessengerManager messengerManager, IMessengerCompletionHandler handler, StatusEvent statusEvent) {
        this.kind = 2;
        this.manager = messengerManager;
        this.argument = handler;
        this.payload = statusEvent;
    }

    public MessengerEventRunner(MessengerManager messengerManager, IMessengerCompletionHandler handler, RetransmitEvent retransmitEvent) {
        this.kind = 3;
        this.manager = messengerManager;
        this.argument = handler;
        this.payload = retransmitEvent;
    }

    public MessengerEventRunner(MessengerManager messengerManager, IMessengerCompletionHandler handler, UserEvent userEvent) {
        this.kind = 4;
        this.manager = messengerManager;
        this.argument = handler;
        this.payload = userEvent;
    }

    public MessengerEventRunner(MessengerManager messengerManager, IMessengerCompletionHandler handler, ConversationListEvent conversationListEvent) {
        this.kind = 5;
        this.manager = messengerManager;
        this.argument = handler;
        this.payload = conversationListEvent;
    }

    @Override
    public final void run() {
        // Kind 5, the conversation list event, has no label and is served by default. A null event
        // variable still works, since a null cast succeeds, but a bare null literal would make the
        // handler-taking constructors ambiguous to the compiler.
        switch (this.kind) {
            case 0:
                MessengerManager.handleAction(this.manager, (String) this.argument, (MessengerAction) this.payload);
                return;
            case 1:
                MessengerManager.notifyError(this.manager, (IMessengerCompletionHandler) this.argument, (IErrorEvent) this.payload);
                return;
            case 2:
                MessengerManager.notifyStatusEvent(this.manager, (IMessengerCompletionHandler) this.argument, (StatusEvent) this.payload);
                return;
            case 3:
                MessengerManager.notifyRetransmitEvent(this.manager, (IMessengerCompletionHandler) this.argument, (RetransmitEvent) this.payload);
                return;
            case 4:
                MessengerManager.notifyUserEvent(this.manager, (IMessengerCompletionHandler) this.argument, (UserEvent) this.payload);
                return;
            default:
                MessengerManager.notifyConversationListEvent(this.manager, (IMessengerCompletionHandler) this.argument, (ConversationListEvent) this.payload);
                return;
        }
    }
}
