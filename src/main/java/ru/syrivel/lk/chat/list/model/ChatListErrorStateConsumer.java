package ru.syrivel.lk.chat.list.model;

import io.reactivex.functions.Consumer;

import unnamed.AbstractPlaceholder;
import unnamed.ChatIdsState;
import unnamed.DefaultRequestHandler;
import unnamed.EmptyChatsState;
import unnamed.NullChecks;
import unnamed.ScreenState10;

/**
 * Hides the chat list error for the listed states (moved out of CallbackDispatcher3, where it was
 * classId 8).
 */
public final class ChatListErrorStateConsumer implements Consumer {

    public final Object target;

    public ChatListErrorStateConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        boolean z = true;
                ChatListViewModel chatListViewModel = (ChatListViewModel) this.target;
                AbstractPlaceholder chatListState = (AbstractPlaceholder) obj;
                // hideError runs only when the state is one of the six listed kinds and is also
                // not equal to DefaultRequestHandler.INSTANCE. Every other state leaves the error
                // shown.
                if (!((chatListState instanceof ChatIdsState.RecentChatIds ? true : chatListState instanceof ChatIdsState.ArchivedChatIds ? true : chatListState instanceof ChatIdsState.DefaultChatIds ? true : chatListState instanceof ChatIdsState.SelectedChatIds ? true : NullChecks.areEqual(chatListState, ScreenState10.Idle.INSTANCE) ? true : NullChecks.areEqual(chatListState, EmptyChatsState.INSTANCE)) ? NullChecks.areEqual(chatListState, DefaultRequestHandler.INSTANCE) : z)) {
                    chatListViewModel.getPagedEhrDelegate().hideError();
                    return;
                }
                return;
    }
}
