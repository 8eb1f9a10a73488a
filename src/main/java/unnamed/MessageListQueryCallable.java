/*
 * Runs a Room query on the DAO's database and turns each cursor row into a ChatMessageEntity,
 * returning them as a list. Column indexes are looked up by name once, before the rows are read.
 * Dates are parsed with the converter's shared formatter, and enum columns are mapped through the
 * DAO's static string mappers. The cursor is closed in a finally block, so it is closed even when
 * parsing throws. The statement is released only in finalize, so call can run more than once.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import ru.syrivel.lk.domain.chat.conversation.model.message.CompanionMessageStatus;
import ru.syrivel.lk.domain.chat.conversation.model.message.MessageAuthorType;
import ru.syrivel.lk.domain.chat.conversation.model.message.PatientMessageStatus;

public final class MessageListQueryCallable implements Callable {
    /**
     * The DAO supplies the database, the date converter and the enum mappers that call uses.
     */
    public final ChatMessageDaoImpl _this;

    public final RoomSQLiteQuery _statement;

    public MessageListQueryCallable(ChatMessageDaoImpl chatMessageDaoImpl_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this._this = chatMessageDaoImpl_Impl;
        this._statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        ChatMessageDaoImpl _this = this._this;
        RoomDatabase roomDatabase = _this.__db;
        DateTimeConverter dateTimeConverter = _this.__dateTimeConverters;
        RoomSQLiteQuery statement = this._statement;
        Cursor query = roomDatabase.query(statement);
        try {
            // Each lookup throws if the column is absent from the result, before any row is read.
            int chatIdIndex = CursorUtil.getColumnIndexOrThrow(query, "chat_id");
            int messageIdIndex = CursorUtil.getColumnIndexOrThrow(query, "message_id");
            int textIndex = CursorUtil.getColumnIndexOrThrow(query, "text");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "created_at");
            int authorTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "author_type");
            int isLastIndex = CursorUtil.getColumnIndexOrThrow(query, "is_last");
            int appointmentDateTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "appointment_datetime");
            int companionStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "companion_message_status");
            int patientStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "patient_message_status");
            int patientUuidIndex = CursorUtil.getColumnIndexOrThrow(query, "patient_message_uuid");
            int actionsIndex = CursorUtil.getColumnIndexOrThrow(query, "companion_message_actions");
            // The row count pre-sizes the list. An empty result returns an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long chatId = query.getLong(chatIdIndex);
                long messageId = query.getLong(messageIdIndex);
                String text = query.isNull(textIndex) ? null : query.getString(textIndex);
                String createdAtString = query.isNull(createdAtIndex) ? null : query.getString(createdAtIndex);
                // This throws NullPointerException if the DAO has no converter, even though
                // parsing uses only the static FORMATTER.
                dateTimeConverter.getClass();
                // A null column gives a null date. Text that does not match the formatter throws,
                // and the exception propagates after the cursor closes.
                LocalDateTime createdAt = createdAtString != null
                        ? LocalDateTime.parse(createdAtString, DateTimeConverter.FORMATTER) : null;
                // author_type, and both status columns below, are read without a null check, so
                // the mapper receives whatever getString returns.
                MessageAuthorType authorType = ChatMessageDaoImpl.stringToAuthorType(_this,
                        query.getString(authorTypeIndex));
                Integer isLastValue = query.isNull(isLastIndex) ? null : Integer.valueOf(query.getInt(isLastIndex));
                // Any nonzero integer becomes true and 0 becomes false, so 2 gives true. A null
                // column stays null.
                Boolean isLast = isLastValue == null ? null : Boolean.valueOf(isLastValue.intValue() != 0);
                String appointmentString = query.isNull(appointmentDateTimeIndex) ? null
                        : query.getString(appointmentDateTimeIndex);
                LocalDateTime appointmentDateTime = appointmentString != null
                        ? LocalDateTime.parse(appointmentString, DateTimeConverter.FORMATTER) : null;
                CompanionMessageStatus companionStatus = ChatMessageDaoImpl.stringToCompanionStatus(_this,
                        query.getString(companionStatusIndex));
                PatientMessageStatus patientStatus = ChatMessageDaoImpl.stringToPatientMessageStatus(_this,
                        query.getString(patientStatusIndex));
                String patientMessageUuid = query.isNull(patientUuidIndex) ? null : query.getString(patientUuidIndex);
                String actionsString = query.isNull(actionsIndex) ? null : query.getString(actionsIndex);
                // The raw actions text, which may be null, is parsed into a list by
                // parseChatActions.
                ArrayList actions = FragmentUtils2.parseChatActions(actionsString);
                arrayList.add(new ChatMessageEntity(chatId, messageId, text, createdAt, authorType, isLast,
                        appointmentDateTime, companionStatus, patientStatus, patientMessageUuid, actions));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        // The query is released when the object is finalized, not after call, so repeated calls
        // can reuse it.
        this._statement.release();
    }
}
