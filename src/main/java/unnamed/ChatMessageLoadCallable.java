/*
 * Loads one chat message row through Room. call runs the held query on the DAO's database and maps
 * the first cursor row's eleven named columns into a ChatMessageEntity. If no row comes back, it
 * throws EmptyResultSetException. Date text is parsed with DateTimeConverter.FORMATTER, the author
 * and status strings go through the DAO's converters, and the actions text is parsed by
 * FragmentUtils2.parseChatActions. The cursor is closed on every path, but the query statement is
 * released only when this object is finalized.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import ru.syrivel.lk.domain.chat.conversation.model.message.CompanionMessageStatus;
import ru.syrivel.lk.domain.chat.conversation.model.message.MessageAuthorType;
import ru.syrivel.lk.domain.chat.conversation.model.message.PatientMessageStatus;

public final class ChatMessageLoadCallable implements Callable {
    public final ChatMessageDaoImpl dao;

    public final RoomSQLiteQuery statement;

    public ChatMessageLoadCallable(ChatMessageDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // call never releases the statement, so it stays usable for repeated calls until this
        // object is collected.
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = this.dao.__db.query(this.statement);
        try {
            // Each column index is looked up by name before any row is read, and a missing column
            // makes getColumnIndexOrThrow throw IllegalArgumentException.
            int index = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
            int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
            int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int index4 = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int index5 = CursorUtil.getColumnIndexOrThrow(cursor, "author_type");
            int index6 = CursorUtil.getColumnIndexOrThrow(cursor, "is_last");
            int index7 = CursorUtil.getColumnIndexOrThrow(cursor, "appointment_datetime");
            int index8 = CursorUtil.getColumnIndexOrThrow(cursor, "companion_message_status");
            int index9 = CursorUtil.getColumnIndexOrThrow(cursor, "patient_message_status");
            int index10 = CursorUtil.getColumnIndexOrThrow(cursor, "patient_message_uuid");
            int index11 = CursorUtil.getColumnIndexOrThrow(cursor, "companion_message_actions");
            ChatMessageEntity entity = null;
            // Only the first row is mapped, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                long chatId = cursor.getLong(index);
                long messageId = cursor.getLong(index2);
                String text = cursor.isNull(index3) ? null : cursor.getString(index3);
                String createdAtText = cursor.isNull(index4) ? null : cursor.getString(index4);
                // A null created_at gives a null date rather than a parse error, but text in
                // another format throws DateTimeParseException.
                LocalDateTime createdAt = createdAtText != null
                        ? LocalDateTime.parse(createdAtText, DateTimeConverter.FORMATTER) : null;
                // The author, companion status and patient status strings are passed without an
                // isNull check, so a null column reaches the DAO converter as null.
                MessageAuthorType authorType = ChatMessageDaoImpl.stringToAuthorType(this.dao,
                        cursor.getString(index5));
                Integer isLastValue = cursor.isNull(index6) ? null : cursor.getInt(index6);
                // The column holds an integer: 0 maps to false, any other value such as 1 maps to
                // true, and SQL NULL stays null.
                Boolean isLast = isLastValue == null ? null : Boolean.valueOf(isLastValue.intValue() != 0);
                String appointmentText = cursor.isNull(index7) ? null : cursor.getString(index7);
                LocalDateTime appointmentAt = appointmentText != null
                        ? LocalDateTime.parse(appointmentText, DateTimeConverter.FORMATTER) : null;
                CompanionMessageStatus companionStatus = ChatMessageDaoImpl.stringToCompanionStatus(this.dao,
                        cursor.getString(index8));
                PatientMessageStatus patientStatus = ChatMessageDaoImpl.stringToPatientMessageStatus(this.dao,
                        cursor.getString(index9));
                String patientMessageUuid = cursor.isNull(index10) ? null : cursor.getString(index10);
                String actionsText = cursor.isNull(index11) ? null : cursor.getString(index11);
                // A null actions column is passed on as null, so parseChatActions sees it
                // directly.
                ArrayList actions = FragmentUtils2.parseChatActions(actionsText);
                entity = new ChatMessageEntity(chatId, messageId, text, createdAt, authorType, isLast, appointmentAt,
                        companionStatus, patientStatus, patientMessageUuid, actions);
            }
            // entity is still null only when moveToFirst found no row, so an empty result throws
            // instead of returning null.
            if (entity == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + this.statement.getSql());
            }
            return entity;
        } finally {
            // Runs on both success and exception, so the cursor never stays open after call.
            cursor.close();
        }
    }
}
