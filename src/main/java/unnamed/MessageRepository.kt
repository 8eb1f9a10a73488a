/*
 * Declares the operations on stored chat messages, addressed by conversation id, msgId or local
 * id; it holds no state itself.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromCallable
import ru.syrivel.lk.data.common.initialization.system.room.DbScheduler
import ru.syrivel.lk.domain.chat.conversation.model.message.CompanionMessageStatus

/**
 * The stored chat messages (table chat_messages). Writes return a Completable that runs on
 * subscription; reads are Rx sources over the table.
 */
interface MessageRepository {
    /**
     * Conversation ids are Long here and in observeMessages but String in deleteConversation and
     * scheduleSave, so callers convert between the two forms.
     */
    fun loadConversation(conversationId: Long): Single<Int>
    fun observeMessages(conversationId: Long): Observable<List<ChatMessageEntity>>

    /**
     * These two deletes return nothing, unlike the other writes, so a caller gets no completion or
     * error signal from them.
     */
    fun deleteMessage(localId: ChatMessageEntity)
    fun deleteConversation(conversationId: String)

    fun saveAll(messages: List<ChatMessageEntity>): CompletableFromCallable
    fun markAllRead(): CompletableFromCallable

    /**
     * findMessage looks up by msgId, while loadMessage and deleteMessage work with the local id or
     * entity.
     */
    fun findMessage(msgId: Long): Single<ChatMessageEntity>
    fun loadMessage(localId: Long): CompletableFromCallable

    fun sendMessage(message: ChatMessageEntity): CompletableFromCallable
    fun enqueueMessage(message: ChatMessageEntity): Single<ChatMessageEntity>

    fun saveStatus(ack: CompanionMessageStatus): CompletableFromCallable
    /**
     * The DbScheduler is passed in explicitly, and a plain Completable comes back rather than a
     * CompletableFromCallable.
     */
    fun scheduleSave(conversationId: String, message: ChatMessageEntity, scheduler: DbScheduler): Completable
}
