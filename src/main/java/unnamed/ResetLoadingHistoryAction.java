/*
 * ActionCallback that ends a history load on a ChatConversationViewModel. It clears
 * loadingHistory, sets historyLoadedEvent to null and then passes DefaultRequestHandler.INSTANCE
 * to chatEventBusProducer.onResult, in that order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel;

public final class ResetLoadingHistoryAction implements ActionCallback {
    public final ChatConversationViewModel viewModel;

    public ResetLoadingHistoryAction(ChatConversationViewModel chatConversationViewModel) {
        this.viewModel = chatConversationViewModel;
    }

    @Override
    public final void execute() {
        ChatConversationViewModel chatConversationViewModel = this.viewModel;
        // A null view model fails here with NullPointerException before any field changes.
        Intrinsics.checkNotNullParameter(chatConversationViewModel, "this$0");
        chatConversationViewModel.loadingHistory = false;
        chatConversationViewModel.historyLoadedEvent.setValue(null);
        chatConversationViewModel.chatEventBusProducer.onResult(DefaultRequestHandler.INSTANCE);
    }
}
