package unnamed;

import io.reactivex.Single;

/**
 * Passes on the number of a chat's stored messages (ChatInteractor.postponeNotification). A chat
 * with none stored first loads its newest page (30 messages, as markAsReadAt does) and is counted
 * again, so the screen then follows the loaded messages.
 */
public final class TimeSlotMapper implements io.reactivex.functions.Function<Integer, Single<Integer>> {
    public final int kind;
    public final long chatId;
    public final ChatInteractor interactor;

    public TimeSlotMapper(int kind, long chatId, ChatInteractor interactor) {
        this.kind = kind;
        this.chatId = chatId;
        this.interactor = interactor;
    }

    @Override
    public final Single<Integer> apply(Integer count) {
        if (count > 0) {
            return Single.just(count);
        }
        return interactor.fetchMessages(chatId, null, 30)
                .andThen(interactor.getLocalSource().loadConversation(chatId));
    }
}
