package unnamed;

import ru.syrivel.lk.domain.chat.conversation.exception.SendMessageToArchivedChatException;
import ru.syrivel.lk.domain.chat.conversation.model.message.PatientMessageStatus;

import timber.log.Timber;

/**
 * kind picks the branch: 0 handles a failed message send, and any other value handles an
 * email-change response. receiver and argument must match the casts of that branch, or apply
 * throws ClassCastException.
 */
public final class ChatActionFunction implements io.reactivex.functions.Function {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ChatActionFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.argument;
        Object obj3 = this.receiver;
        switch (i) {
            case 0: {
                ChatMessageRepository2 chatMessageRepository2 = (ChatMessageRepository2) obj3;
                ChatMessageEntity chatMessageEntity = (ChatMessageEntity) obj2;
                Throwable th = (Throwable) obj;
                if (Timber.treeCount() > 0) {
                    Timber.e(th, "Error during sending a message");
                }

                // Archived-chat failures keep the message's stored status and still end in the
                // same error.
                if (th instanceof SendMessageToArchivedChatException) {
                    // Reload the message, then pass the error on
                    return new LoadedMessageCompletable(chatMessageRepository2.localSource.loadMessage(chatMessageEntity.getMessageId())).andThen(new ErrorWrapper(th));
                }
                // Any other error stores a copy of the message marked DELIVERY_ERROR, and the
                // stream completes without rethrowing.
                return chatMessageRepository2.localSource.sendMessage(ChatMessageEntity.copy$default(chatMessageEntity, null, PatientMessageStatus.DELIVERY_ERROR, 1791));
            }
            default: {
                EhrRepositoryImpl ehrRepositoryImpl = (EhrRepositoryImpl) obj3;
                String str = (String) obj2;
                retrofit2.Response apiResponse = (retrofit2.Response) obj;
                return ehrRepositoryImpl.ehrEvents.onEmailChanged(apiResponse, str);
            }
        }
    }
}
