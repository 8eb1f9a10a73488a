/*
 * Translates between the protocol's string names and the SDK's messaging enums, and sorts event
 * types into message or conversation groups. Event names map to MessengerEventType, incoming
 * request names map to MessengerAction, and notification settings convert both ways between
 * strings and MessengerNotification. All methods are static and keep no state. A null or
 * unrecognised single name maps to an UNKNOWN constant, while the list converters skip
 * unrecognised entries and return null for a null list.
 */
package com.melbevex.sdk.internal.messaging;

import com.melbevex.sdk.messaging.MessengerAction;
import com.melbevex.sdk.messaging.MessengerEventType;
import com.melbevex.sdk.messaging.MessengerNotification;

import java.util.ArrayList;
import java.util.List;

class MessengerUtils {
    /**
     * Matching is exact and case-sensitive, so "onSendMessage" gives ON_SEND_MESSAGE while
     * "OnSendMessage" or "" fall through to EVENT_UNKNOWN.
     */
    public static MessengerEventType convertEventToMessengerEventType(String event) {
        // A switch on a null String throws NullPointerException, so null must be handled before
        // the switch.
        if (event == null) {
            return MessengerEventType.EVENT_UNKNOWN;
        }
        switch (event) {
            case "onGetUser":
                return MessengerEventType.ON_GET_USER;
            case "onGetPublicConversations":
                return MessengerEventType.ON_GET_PUBLIC_CONVERSATIONS;
            case "onGetSubscriptionList":
                return MessengerEventType.ON_GET_SUBSCRIPTION_LIST;
            case "onTyping":
                return MessengerEventType.ON_TYPING;
            case "onError":
                return MessengerEventType.ON_ERROR;
            case "onEditUser":
                return MessengerEventType.ON_EDIT_USER;
            case "onUnsubscribe":
                return MessengerEventType.ON_UNSUBSCRIBE;
            case "onSubscribe":
                return MessengerEventType.ON_SUBSCRIBE;
            case "onCreateConversation":
                return MessengerEventType.ON_CREATE_CONVERSATION;
            case "onGetConversation":
                return MessengerEventType.ON_GET_CONVERSATION;
            case "onRemoveMessage":
                return MessengerEventType.ON_REMOVE_MESSAGE;
            case "onSendMessage":
                return MessengerEventType.ON_SEND_MESSAGE;
            case "onRemoveConversation":
                return MessengerEventType.ON_REMOVE_CONVERSATION;
            case "onEditMessage":
                return MessengerEventType.ON_EDIT_MESSAGE;
            case "onEditConversation":
                return MessengerEventType.ON_EDIT_CONVERSATION;
            case "onRetransmitEvents":
                return MessengerEventType.ON_RETRANSMIT_EVENTS;
            // Unlike the other event names this one has no "on" prefix, and the same string also
            // maps to MessengerAction.IS_READ in the action converter below.
            case "isRead":
                return MessengerEventType.IS_READ;
            case "onSetStatus":
                return MessengerEventType.ON_SET_STATUS;
            default:
                return MessengerEventType.EVENT_UNKNOWN;
        }
    }

    /**
     * Incoming names are the request forms without the "on" prefix; some of them, such as
     * "getUsers" or "joinConversation", have no matching case in the event converter above.
     */
    public static MessengerAction convertIncomingEventToMessengerAction(String incomingEvent) {
        if (incomingEvent == null) {
            return MessengerAction.ACTION_UNKNOWN;
        }
        switch (incomingEvent) {
            case "getUser":
                return MessengerAction.GET_USER;
            case "getPublicConversations":
                return MessengerAction.GET_PUBLIC_CONVERSATIONS;
            case "getUsers":
                return MessengerAction.GET_USERS;
            case "getSubscriptionList":
                return MessengerAction.GET_SUBSCRIPTION_LIST;
            case "typingMessage":
                return MessengerAction.TYPING_MESSAGE;
            case "getConversations":
                return MessengerAction.GET_CONVERSATIONS;
            case "editUser":
                return MessengerAction.EDIT_USER;
            case "unsubscribe":
                return MessengerAction.UNSUBSCRIBE;
            case "subscribe":
                return MessengerAction.SUBSCRIBE;
            case "createConversation":
                return MessengerAction.CREATE_CONVERSATION;
            case "getConversation":
                return MessengerAction.GET_CONVERSATION;
            case "removeMessage":
                return MessengerAction.REMOVE_MESSAGE;
            case "joinConversation":
                return MessengerAction.JOIN_CONVERSATION;
            case "addParticipants":
                return MessengerAction.ADD_PARTICIPANTS;
            case "sendMessage":
                return MessengerAction.SEND_MESSAGE;
            case "removeConversation":
                return MessengerAction.REMOVE_CONVERSATION;
            case "editMessage":
                return MessengerAction.EDIT_MESSAGE;
            case "editConversation":
                return MessengerAction.EDIT_CONVERSATION;
            case "retransmitEvents":
                return MessengerAction.RETRANSMIT_EVENTS;
            case "isRead":
                return MessengerAction.IS_READ;
            case "setStatus":
                return MessengerAction.SET_STATUS;
            // The protocol string is singular while the constant is plural; both must stay exactly
            // as written for the mapping to hit.
            case "manageNotification":
                return MessengerAction.MANAGE_NOTIFICATIONS;
            case "leaveConversation":
                return MessengerAction.LEAVE_CONVERSATION;
            case "removeParticipants":
                return MessengerAction.REMOVE_PARTICIPANTS;
            case "editParticipants":
                return MessengerAction.EDIT_PARTICIPANTS;
            default:
                return MessengerAction.ACTION_UNKNOWN;
        }
    }

    /**
     * Order and duplicates are kept, so ["onSendMessage", "x", "onSendMessage"] yields
     * [ON_SEND_MESSAGE, ON_SEND_MESSAGE]. A null list returns null rather than an empty list.
     * Elements must be non-null, because a switch on a null String throws.
     */
    public static List<MessengerNotification> convertNotificationSettingsFromString(List<String> stringNotifications) {
        if (stringNotifications == null) return null;
        ArrayList<MessengerNotification> notifications = new ArrayList<>();
        for (String current : stringNotifications) {
            // There is no default case, so any unmatched string adds nothing and the loop moves
            // on.
            switch (current) {
                case "onSendMessage":
                    notifications.add(MessengerNotification.ON_SEND_MESSAGE);
                    break;
                case "onEditMessage":
                    notifications.add(MessengerNotification.ON_EDIT_MESSAGE);
                    break;
            }
        }
        return notifications;
    }

    /**
     * Inverse of the string-to-notification converter, so a list of the two known constants
     * survives a round trip unchanged. A null element makes the enum switch throw
     * NullPointerException.
     */
    public static List<String> convertNotificationsSetting(List<MessengerNotification> notifications) {
        if (notifications == null) return null;
        ArrayList<String> stringNotifications = new ArrayList<>();
        for (MessengerNotification current : notifications) {
            switch (current) {
                case ON_EDIT_MESSAGE:
                    stringNotifications.add("onEditMessage");
                    break;
                case ON_SEND_MESSAGE:
                    stringNotifications.add("onSendMessage");
                    break;
                // Constants other than the two handled above produce no string and are left out of
                // the result.
                default:
                    break;
            }
        }
        return stringNotifications;
    }

    /**
     * Returns true only for send, edit and remove of a message; null or any other type gives
     * false.
     */
    public static boolean isRetransmitEventOfMessageType(MessengerEventType eventType) {
        return eventType == MessengerEventType.ON_EDIT_MESSAGE ||
                eventType == MessengerEventType.ON_REMOVE_MESSAGE ||
                eventType == MessengerEventType.ON_SEND_MESSAGE;
    }

    /**
     * Returns true only for create, edit and remove of a conversation, so no type is true for both
     * this check and the message check.
     */
    public static boolean isRetransmitEventOfConversationType(MessengerEventType eventType) {
        return eventType == MessengerEventType.ON_CREATE_CONVERSATION ||
                eventType == MessengerEventType.ON_EDIT_CONVERSATION ||
                eventType == MessengerEventType.ON_REMOVE_CONVERSATION;
    }

    public MessengerUtils() {}
}
