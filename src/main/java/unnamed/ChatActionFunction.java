/*
 * Handles a failed chat message send in an RxJava chain: apply takes the error, logs it when
 * Timber has a tree planted, and returns the next reactive step from the interactor's local
 * source. An archived-chat error reloads the message by its id and then fails again with that same
 * error. Any other error hands the local source a copy of the message marked DELIVERY_ERROR
 * instead of failing.
 */
package unnamed;

import ru.syrivel.lk.domain.chat.conversation.exception.SendMessageToArchivedChatException;
import ru.syrivel.lk.domain.chat.conversation.model.message.PatientMessageStatus;

import timber.log.Timber;

/**
 * Handles a failed message send (kind 0; the e-mail-change role, written for another version of
 * EhrRepositoryImpl, is left out).
 * receiver and argument must match the casts, or apply throws ClassCastException.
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
        // Any kind, not only 0, runs the send-failure branch, since default shares its body.
        int i = this.kind;
        Object obj2 = this.argument;
        Object obj3 = this.receiver;
        switch (i) {
            case 0:
            default: {
                ChatInteractor chatMessageRepository2 = (ChatInteractor) obj3;
                ChatMessageEntity chatMessageEntity = (ChatMessageEntity) obj2;
                Throwable th = (Throwable) obj;
                if (Timber.treeCount() > 0) {
                    Timber.e(th, "Error during sending a message");
                }

                if (th instanceof SendMessageToArchivedChatException) {
                    // Reload the message, then pass the error on
                    return chatMessageRepository2.getLocalSource().loadMessage(chatMessageEntity.getMessageId()).andThen(new io.reactivex.internal.operators.completable.CompletableError(th));
                }
                // The copy repeats every field of the original and changes only the patient
                // status, so the returned step does not carry the error.
                return chatMessageRepository2.getLocalSource().sendMessage(chatMessageEntity.copy(chatMessageEntity.getChatId(), chatMessageEntity.getMessageId(), chatMessageEntity.getText(), chatMessageEntity.getCreatedAt(), chatMessageEntity.getAuthorType(), chatMessageEntity.isLast(), chatMessageEntity.getAppointmentDateTime(), chatMessageEntity.getCompanionMessageStatus(), PatientMessageStatus.DELIVERY_ERROR, chatMessageEntity.getPatientMessageUUID(), chatMessageEntity.getCompanionMessageActions()));
            }
        }
    }
}
