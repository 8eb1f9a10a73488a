/*
 * Turns a chat's load state and message list into an ordered list of display cells. The
 * constructor starts with no messages and the Loading state, and the fields stay public and
 * mutable. buildItems reads both fields: it walks the messages from last to first, placing day
 * headers, appointment markers and one cell per message, then adds a status cell for Empty or
 * Failure. getLastMessageId reads the same message list and is synchronized.
 */
package unnamed;

import android.util.SparseArray;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.domain.chat.conversation.model.message.CompanionMessageStatus;

public final class ChatItemsBuilder {
    // Untyped because the no-arg constructor fills the same fields with plain collections.
    public final Object cellsBuilder;
    /**
     * Holds a ListHolder whose value is the List of ChatMessage that buildItems and
     * getLastMessageId read.
     */
    public Object messages;
    /**
     * The current LoadState2. buildItems accepts only Empty, Failure, Loading and Idle.
     */
    public Object state;
    public final Object rendererCache;

    public ChatItemsBuilder(StateHolder14 cellsBuilder) {
        NullChecks.checkNotNullParameter("cellsBuilder", cellsBuilder);
        this.cellsBuilder = cellsBuilder;
        messages = new ListHolder((EmptyList.INSTANCE));
        state = LoadState2.Loading.INSTANCE;
        rendererCache = new java.util.HashMap<>();
    }

    /**
     * Kotlin's last() throws NoSuchElementException when the message list is empty, so this needs
     * at least one loaded message.
     */
    public final synchronized long getLastMessageId() {
        return ((ChatMessage) CollectionsKt.last((List) ((ListHolder) messages).value)).getMessageId();
    }

    public final ArrayList<Countable> buildItems() {
        Object appointmentDateChatItem;
        List singletonListOf;
        // Picks the cells that follow all messages. Empty yields a history-loading cell, Failure
        // an error cell carrying its Throwable, and Loading or Idle nothing. Any other state
        // throws.
        LoadState2 loadState = (LoadState2) state;
        boolean areEqual = Intrinsics.areEqual(loadState, LoadState2.Empty.INSTANCE);
        StateHolder14 stateHolder14 = (StateHolder14) cellsBuilder;
        if (areEqual) {
            stateHolder14.getClass();
            singletonListOf = CollectionsKt.listOf(new ChatHistoryLoadingCell());
        } else if (loadState instanceof LoadState2.Failure) {
            Throwable th = ((LoadState2.Failure) loadState).getError();
            stateHolder14.getClass();
            NullChecks.checkNotNullParameter("error", th);
            singletonListOf = CollectionsKt.listOf(new ErrorCell(th));
        } else {
            // True for Loading or Idle. For any other state the negations make it false, and the
            // else branch throws.
            if (!(Intrinsics.areEqual(loadState, LoadState2.Loading.INSTANCE) ? false : !Intrinsics.areEqual(loadState, LoadState2.Idle.INSTANCE))) {
                singletonListOf = EmptyList.INSTANCE;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        StateHolder14 stateHolder142 = (StateHolder14) cellsBuilder;
        List messageList = (List) ((ListHolder) messages).value;
        stateHolder142.getClass();
        NullChecks.checkNotNullParameter("messageList", messageList);
        ArrayList arrayList = new ArrayList();
        int lastIndex = CollectionsKt.getLastIndex(messageList);
        LocalDate localDate = null;
        LocalDateTime localDateTime = null;
        ChatMessage chatMessage = null;
        // Goes from the last index down to 0, so the output lists messages in the reverse of their
        // stored order.
        while (-1 < lastIndex) {
            ChatMessage chatMessage2 = (ChatMessage) messageList.get(lastIndex);
            boolean z = chatMessage2 instanceof DoctorMessage;
            boolean z2 = false;
            if (z && ((DoctorMessage) chatMessage2).getStatus() == CompanionMessageStatus.SENT) {
                z2 = true;
            }
            if (z2 || (chatMessage2 instanceof AdminMessage) && ((AdminMessage) chatMessage2).getStatus() == CompanionMessageStatus.SENT) {
                chatMessage = chatMessage2;
            } else if (chatMessage != null) {
                chatMessage = null;
            }
            // Emits a header whenever the calendar day differs from the previous message visited.
            // For example, stored days D1, D1, D2 give header D2, msg, header D1, msg, msg.
            if (!Intrinsics.areEqual(chatMessage2.getCreatedAt().toLocalDate(), localDate)) {
                localDate = chatMessage2.getCreatedAt().toLocalDate();
                arrayList.add(new MessagesGroupDateCell(chatMessage2.getCreatedAt()));
            }
            LocalDateTime createdAt = chatMessage2.getAppointmentDateTime();
            // Adds a marker only for a time strictly later than the last marker added. For
            // example, 10:00, 10:00, 09:00, 11:00 in visit order give markers for 10:00 and 11:00
            // only.
            if (createdAt != null && (localDateTime == null || localDateTime.compareTo(createdAt) < 0)) {
                arrayList.add(new AppointmentDateChatItem(createdAt));
                localDateTime = createdAt;
            }
            if (chatMessage2 instanceof PatientMessage) {
                appointmentDateChatItem = new PatientMessageCell((PatientMessage) chatMessage2);
            } else if (chatMessage2 instanceof DoctorMessage) {
                appointmentDateChatItem = new DoctorMessageCell((DoctorMessage) chatMessage2);
            } else {
                // Only patient, doctor and admin messages are mapped, and any other ChatMessage
                // subtype throws.
                if (!(chatMessage2 instanceof AdminMessage)) {
                    throw new NoWhenBranchMatchedException();
                }
                appointmentDateChatItem = new AdminMessageItem((AdminMessage) chatMessage2);
            }
            arrayList.add(appointmentDateChatItem);
            lastIndex--;
        }
        // The status cells go after every message cell, so a loading or error cell ends the list.
        return (ArrayList<Countable>) CollectionsKt.plus(arrayList, singletonListOf);
    }

    public ChatItemsBuilder() {
        this.rendererCache = new androidx.collection.SimpleArrayMap<>();
        this.cellsBuilder = new java.util.LinkedList<>();
        this.messages = new java.util.LinkedList<>();
        this.state = new SparseArray<>();
    }
}
