package unnamed;

import io.reactivex.functions.Function;
import java.time.LocalDateTime;
import java.time.ZoneId;
import ru.syrivel.lk.domain.chat.conversation.model.message.PatientMessageStatus;

/**
 * Case 5 of ConsumerAdapter.apply, moved out of that merged class.
 */
public final class ChatMessageEnqueueFunction implements Function {
    public final Object target;

    public ChatMessageEnqueueFunction(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(final Object p1) {
        ChatMessageEnqueueFunction adapled = this;
        Object _ret;
                ChatInteractor sender = (ChatInteractor)adapled.target;
                ChatMessageEntity entity = (ChatMessageEntity)p1;
                NullChecks.checkNotNullParameter("this$0", sender);
                NullChecks.checkNotNullParameter("entity", entity);
                // Mark the message as not yet delivered and stamp it with the current server time
                ChatMessageEntity chatMessage6 = entity.copy(entity.getChatId(),entity.getMessageId(),entity.getText(),entity.getCreatedAt(),entity.getAuthorType(),entity.isLast(),entity.getAppointmentDateTime(),entity.getCompanionMessageStatus(),PatientMessageStatus.CREATED_NOT_DELIVERED,entity.getPatientMessageUUID(),entity.getCompanionMessageActions());
                sender.getUnreadCounter().getClass();
                ZoneId serverZone14 = ServerTimeZones.INSTANCE.getServerTimeZone();
                LocalDateTime now29 = LocalDateTime.now();
                NullChecks.checkNotNull("now()", now29);
                // This second copy sets only the time, so the status set above is kept; the local
                // time is converted to the server zone before saving.
                ChatMessageEntity messageEntity2 = chatMessage6.copy(chatMessage6.getChatId(),chatMessage6.getMessageId(),chatMessage6.getText(),ServerTimeZones.INSTANCE.toServerTime(now29),chatMessage6.getAuthorType(),chatMessage6.isLast(),chatMessage6.getAppointmentDateTime(),chatMessage6.getCompanionMessageStatus(),chatMessage6.getPatientMessageStatus(),chatMessage6.getPatientMessageUUID(),chatMessage6.getCompanionMessageActions());
                // The result is whatever enqueueMessage returns, passed on unchanged to the caller.
                _ret = sender.getLocalSource().enqueueMessage(messageEntity2);
        return _ret;
    }
}
