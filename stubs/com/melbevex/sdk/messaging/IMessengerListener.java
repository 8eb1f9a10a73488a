// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. The service behind them is kept in memory (see Melbevex.java).
package com.melbevex.sdk.messaging;

public interface IMessengerListener {
    void onGetUser(IUserEvent event);
    void onEditUser(IUserEvent event);
    void onSubscribe(ISubscriptionEvent event);
    void onUnsubscribe(ISubscriptionEvent event);
    void onGetSubscriptionList(ISubscriptionEvent event);
    void onCreateConversation(IConversationEvent event);
    void onRemoveConversation(IConversationEvent event);
    void onEditConversation(IConversationEvent event);
    void onGetConversation(IConversationEvent event);
    void onGetPublicConversations(IConversationListEvent event);
    void onSendMessage(IMessageEvent event);
    void onEditMessage(IMessageEvent event);
    void onRemoveMessage(IMessageEvent event);
    void onTyping(IConversationServiceEvent event);
    void isRead(IConversationServiceEvent event);
    void onSetStatus(IStatusEvent event);
    void onRetransmitEvents(IRetransmitEvent event);
    void onError(IErrorEvent event);
}
