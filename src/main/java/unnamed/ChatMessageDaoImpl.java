/*
 * Stores and reads chat messages in the chat_messages table through Room, turning entity fields
 * into column values and back. Two insertion adapters bind the same eleven columns and differ only
 * in what happens on a key clash: one aborts, the other replaces the row. Reads and most writes
 * are returned as lazy RxJava Single, Completable or Observable values whose callables run only
 * when subscribed, while deleteMessage and deleteConversation run at once inside their own
 * transaction. Static converters map the three enum types to their stored names and back, and the
 * shared delete and update statements are built once per instance and reused.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.time.LocalDateTime;

import java.util.List;

import ru.syrivel.lk.data.common.initialization.system.room.DbScheduler;
import ru.syrivel.lk.domain.chat.conversation.model.message.ChatAction;
import ru.syrivel.lk.domain.chat.conversation.model.message.CompanionMessageStatus;
import ru.syrivel.lk.domain.chat.conversation.model.message.MessageAuthorType;
import ru.syrivel.lk.domain.chat.conversation.model.message.PatientMessageStatus;

public final class ChatMessageDaoImpl implements MessageRepository {
    /**
     * Room database that every query and transaction of this class runs against; each adapter and
     * shared statement below is built on it.
     */
    public final RoomDatabase __db;
    /**
     * Insert adapter using INSERT OR ABORT: a row that clashes on a unique key makes the insert
     * fail instead of overwriting the stored row.
     */
    public final EntityInsertionAdapter<ChatMessageEntity> __insertAdapterOfChatMessageEntity;
    /**
     * Same column binding as the adapter above, but INSERT OR REPLACE, so a clashing row is
     * removed and the new one written in its place.
     */
    public final EntityInsertionAdapter<ChatMessageEntity> __insertAdapterOfChatMessageEntity_1;
    /**
     * Shared statements are handed out by acquire and given back by release, so each use must
     * release what it acquired before the statement can be reused.
     */
    public final DeleteAllMessagesQuery __preparedStmtOfDeleteAll;
    public final DeleteMessageByIdQuery __preparedStmtOfDeleteById;
    public final DeleteMessageByUuidQuery __preparedStmtOfDeleteByUUID;
    public final UpdateCompanionStatusQuery __preparedStmtOfUpdateChatStatus;

    /**
     * Builds every adapter and shared statement against the given database once per instance; each
     * compiles its SQL only when first acquired.
     */
    public ChatMessageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfChatMessageEntity = new EntityInsertionAdapter<ChatMessageEntity>(__db) {
            @Override
            public final String createQuery() {
                // The column order here fixes the bind indexes 1 to 11 used in bind below, so
                // adding or moving a column means changing both.
                return "INSERT OR ABORT INTO `chat_messages` (`chat_id`,`message_id`,`text`,`created_at`,`author_type`,`is_last`,`appointment_datetime`,`companion_message_status`,`patient_message_status`,`patient_message_uuid`,`companion_message_actions`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, ChatMessageEntity entity) {
                // chat_id and message_id come from primitive longs and are always bound; every
                // other column binds SQL NULL when its field is null.
                statement.bindLong(1, entity.getChatId());
                statement.bindLong(2, entity.getMessageId());
                if (entity.getText() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getText());
                }
                LocalDateTime createdAt = entity.getCreatedAt();
                // Timestamps are stored as text produced by DateTimeConverter.FORMATTER; a null
                // date stays SQL NULL.
                String _tmp = createdAt != null ? createdAt.format(DateTimeConverter.FORMATTER) : null;
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                // Enum fields go through the static converters, which return null for null and
                // throw IllegalArgumentException for a constant they do not list, so that row is
                // never written.
                String _tmp_1 = ChatMessageDaoImpl.authorTypeToString(ChatMessageDaoImpl.this, entity.getAuthorType());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                // The Boolean is stored as an integer, for example true binds 1 and false binds 0;
                // null stays NULL rather than becoming 0.
                Integer _tmp_2 = entity.isLast() == null ? null : Integer.valueOf(entity.isLast().booleanValue() ? 1 : 0);
                if (_tmp_2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) _tmp_2.intValue());
                }
                LocalDateTime appointmentDateTime = entity.getAppointmentDateTime();
                String _tmp_3 = appointmentDateTime != null ? appointmentDateTime.format(DateTimeConverter.FORMATTER) : null;
                if (_tmp_3 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_3);
                }
                String _tmp_4 = ChatMessageDaoImpl.companionStatusToString(ChatMessageDaoImpl.this, entity.getCompanionMessageStatus());
                if (_tmp_4 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_4);
                }
                String _tmp_5 = ChatMessageDaoImpl.patientMessageStatusToString(ChatMessageDaoImpl.this, entity.getPatientMessageStatus());
                if (_tmp_5 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_5);
                }
                if (entity.getPatientMessageUUID() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getPatientMessageUUID());
                }
                // Actions are stored as a comma-separated list
                List<ChatAction> actions = entity.getCompanionMessageActions();
                // Joined with "," and no prefix or suffix, each action written by its toString; a
                // limit of -1 means no truncation, so the "..." marker is never added. For example
                // [A, B] becomes "A,B", while an empty list gives an empty string, not NULL.
                String _tmp_6 = actions != null ? kotlin.collections.CollectionsKt.joinToString(actions, ",", "", "", -1, "...", null) : null;
                if (_tmp_6 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_6);
                }
            }
        };
        this.__insertAdapterOfChatMessageEntity_1 = new EntityInsertionAdapter<ChatMessageEntity>(__db) {
            @Override
            public final String createQuery() {
                // Only the conflict clause differs from the adapter above; the binding below
                // repeats it index for index, so any edit must be made in both.
                return "INSERT OR REPLACE INTO `chat_messages` (`chat_id`,`message_id`,`text`,`created_at`,`author_type`,`is_last`,`appointment_datetime`,`companion_message_status`,`patient_message_status`,`patient_message_uuid`,`companion_message_actions`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, ChatMessageEntity entity) {
                statement.bindLong(1, entity.getChatId());
                statement.bindLong(2, entity.getMessageId());
                if (entity.getText() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getText());
                }
                LocalDateTime createdAt = entity.getCreatedAt();
                String _tmp = createdAt != null ? createdAt.format(DateTimeConverter.FORMATTER) : null;
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                String _tmp_1 = ChatMessageDaoImpl.authorTypeToString(ChatMessageDaoImpl.this, entity.getAuthorType());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                Integer _tmp_2 = entity.isLast() == null ? null : Integer.valueOf(entity.isLast().booleanValue() ? 1 : 0);
                if (_tmp_2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) _tmp_2.intValue());
                }
                LocalDateTime appointmentDateTime = entity.getAppointmentDateTime();
                String _tmp_3 = appointmentDateTime != null ? appointmentDateTime.format(DateTimeConverter.FORMATTER) : null;
                if (_tmp_3 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_3);
                }
                String _tmp_4 = ChatMessageDaoImpl.companionStatusToString(ChatMessageDaoImpl.this, entity.getCompanionMessageStatus());
                if (_tmp_4 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_4);
                }
                String _tmp_5 = ChatMessageDaoImpl.patientMessageStatusToString(ChatMessageDaoImpl.this, entity.getPatientMessageStatus());
                if (_tmp_5 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_5);
                }
                if (entity.getPatientMessageUUID() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getPatientMessageUUID());
                }
                // Actions are stored as a comma-separated list
                List<ChatAction> actions = entity.getCompanionMessageActions();
                String _tmp_6 = actions != null ? kotlin.collections.CollectionsKt.joinToString(actions, ",", "", "", -1, "...", null) : null;
                if (_tmp_6 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_6);
                }
            }
        };
        // Each shared statement is created once here, so repeated deletes and updates reuse one
        // compiled statement instead of preparing SQL each time.
        this.__preparedStmtOfDeleteAll = new DeleteAllMessagesQuery(__db);
        this.__preparedStmtOfUpdateChatStatus = new UpdateCompanionStatusQuery(__db);
        this.__preparedStmtOfDeleteByUUID = new DeleteMessageByUuidQuery(__db);
        this.__preparedStmtOfDeleteById = new DeleteMessageByIdQuery(__db);
    }

    public final DateTimeConverter __dateTimeConverters = new DateTimeConverter();
    public final FragmentUtils2 __chatActionConverters = new FragmentUtils2();

    @Override
    public final CompletableFromCallable saveAll(List<ChatMessageEntity> messages) {
        // CompletableFromCallable defers the work: nothing is written until the result is
        // subscribed, and each new subscription runs the callable again.
        return new CompletableFromCallable(new InsertAllCallable(this, messages));
    }

    @Override
    public final CompletableFromCallable sendMessage(ChatMessageEntity message) {
        // Deferred like saveAll; enqueueMessage chains this with a lookup by the same message_id.
        return new CompletableFromCallable(new UpsertMessageCallable(this, message));
    }

    @Override
    public final Single<Integer> loadConversation(long chatId) {
        // The pooled query is acquired and bound when this method is called but runs only when the
        // Single is subscribed; COUNT(*) yields 0 for a chat with no rows.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM chat_messages WHERE chat_id = ?", 1);
        _statement.bindLong(1, chatId);
        return Single.fromCallable(new CountMessagesCallable(this, _statement));
    }

    @Override
    public final CompletableFromCallable markAllRead() {
        return new CompletableFromCallable(new RoomTransactionCallable(this));
    }

    @Override
    public final Observable<List<ChatMessageEntity>> observeMessages(long chatId) {
        // Newest first by created_at, with message_id descending breaking ties between messages
        // that carry the same timestamp.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_messages WHERE chat_id = ? ORDER BY created_at DESC, message_id DESC", 1);
        _statement.bindLong(1, chatId);
        // RxRoom re-runs the query and emits a fresh list whenever chat_messages is reported
        // changed, so subscribers see inserts and deletes without polling.
        return RxRoom.createObservable(this.__db, new String[]{"chat_messages"}, new MessageListQueryCallable(this, _statement));
    }

    @Override
    public final void deleteMessage(ChatMessageEntity message) {
        // Runs synchronously on the caller's thread; the write goes through the INSERT OR ABORT
        // adapter, so a row that clashes on a unique key throws and nothing is stored.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfChatMessageEntity.insert(message);
            // endTransaction commits only if this line was reached; if insert throws, the finally
            // block rolls the transaction back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void deleteConversation(String patientMessageUUID) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction and released in finally even on
        // failure, so it can be handed out again; every row carrying the given
        // patient_message_uuid is removed.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteByUUID.acquire();
        stmt.bindString(1, patientMessageUUID);
        this.__db.beginTransaction();
        try {
            stmt.execute();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByUUID.release(stmt);
        }
    }

    @Override
    public final Completable scheduleSave(String patientMessageUUID, ChatMessageEntity newEntity, DbScheduler dbScheduler) {
        // subscribeOn makes the callable run on the DbScheduler's scheduler rather than on the
        // thread that subscribes.
        return new CompletableFromCallable(new EntityUpdateTask(this, patientMessageUUID, newEntity)).subscribeOn(dbScheduler.getScheduler());
    }

    @Override
    public final Single<ChatMessageEntity> enqueueMessage(ChatMessageEntity message) {
        // andThen subscribes to the lookup only after the upsert completes, so the Single reads
        // the row just written; an upsert error skips the lookup and is passed downstream.
        return sendMessage(message).andThen(findMessage(message.getMessageId()));
    }

    @Override
    public final Single<ChatMessageEntity> findMessage(long messageId) {
        // Matches on message_id alone, across all chats; the statement is bound now and executed
        // on subscription.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_messages WHERE message_id = ?", 1);
        _statement.bindLong(1, messageId);
        return Single.fromCallable(new ChatMessageLoadCallable(this, _statement));
    }

    @Override
    public final CompletableFromCallable saveStatus(CompanionMessageStatus status) {
        // Deferred like the other writes; the status is handed to the callable and used only once
        // the Completable is subscribed.
        return new CompletableFromCallable(new UpdateCompanionStatusCallable(this, status));
    }

    @Override
    public final CompletableFromCallable loadMessage(long messageId) {
        return new CompletableFromCallable(new DeleteMessageCallable(this, messageId));
    }

    /**
     * Gives the name stored in the status column; null maps to null and any constant missing from
     * the switch throws IllegalArgumentException.
     */
    public static String patientMessageStatusToString(ChatMessageDaoImpl dao, PatientMessageStatus _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case CREATED_NOT_DELIVERED:
                return "CREATED_NOT_DELIVERED";
            case DELIVERED:
                return "DELIVERED";
            case DELIVERED_UNREAD:
                return "DELIVERED_UNREAD";
            case DELIVERED_READ:
                return "DELIVERED_READ";
            case DELIVERY_ERROR:
                return "DELIVERY_ERROR";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    public static String companionStatusToString(ChatMessageDaoImpl dao, CompanionMessageStatus _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case VIEWED:
                return "VIEWED";
            case SENT:
                return "SENT";
            case REPLIED:
                return "REPLIED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Writes the constant's name into author_type; reading it back relies on stringToAuthorType
     * listing the same four names.
     */
    public static String authorTypeToString(ChatMessageDaoImpl dao, MessageAuthorType _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case SYSTEM:
                return "SYSTEM";
            case DOCTOR:
                return "DOCTOR";
            case ADMIN:
                return "ADMIN";
            case PATIENT:
                return "PATIENT";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Reverse of companionStatusToString: matching is exact and case-sensitive, so "viewed" or any
     * unlisted text throws IllegalArgumentException, while a NULL column gives null.
     */
    public static CompanionMessageStatus stringToCompanionStatus(ChatMessageDaoImpl dao, String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "VIEWED":
                return CompanionMessageStatus.VIEWED;
            case "SENT":
                return CompanionMessageStatus.SENT;
            case "REPLIED":
                return CompanionMessageStatus.REPLIED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Same rules as stringToCompanionStatus for the five stored patient status names; the case
     * order differs from the writer but each name maps to its own constant.
     */
    public static PatientMessageStatus stringToPatientMessageStatus(ChatMessageDaoImpl dao, String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "DELIVERED":
                return PatientMessageStatus.DELIVERED;
            case "CREATED_NOT_DELIVERED":
                return PatientMessageStatus.CREATED_NOT_DELIVERED;
            case "DELIVERED_UNREAD":
                return PatientMessageStatus.DELIVERED_UNREAD;
            case "DELIVERED_READ":
                return PatientMessageStatus.DELIVERED_READ;
            case "DELIVERY_ERROR":
                return PatientMessageStatus.DELIVERY_ERROR;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Turns author_type text back into the enum; an unlisted name throws, which makes the whole
     * row read fail.
     */
    public static MessageAuthorType stringToAuthorType(ChatMessageDaoImpl dao, String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "SYSTEM":
                return MessageAuthorType.SYSTEM;
            case "PATIENT":
                return MessageAuthorType.PATIENT;
            case "ADMIN":
                return MessageAuthorType.ADMIN;
            case "DOCTOR":
                return MessageAuthorType.DOCTOR;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }
}
