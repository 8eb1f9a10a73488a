/*
 * Declares the chat data contract: loading and observing a conversation's messages, saving,
 * deleting and marking messages read, looking messages up, sending or queuing outgoing messages,
 * and saving CompanionMessageStatus values. Writes return CompletableOperation, while lookups and
 * streams expose concrete RxJava operator types. Conversations are keyed by Long in some methods
 * and by String in others.
 */
package unnamed

import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.internal.operators.observable.ObservableFlatMapMaybe
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleDelayWithCompletable
import ru.syrivel.lk.data.common.initialization.system.room.DbScheduler
import ru.syrivel.lk.domain.chat.conversation.model.message.CompanionMessageStatus

interface ChatRepository {
    fun loadConversation(conversationId: Long): CompletableOperation
    fun observeMessages(conversationId: Long): ObservableFlatMapMaybe<*, *>

    fun deleteMessage(localId: ChatMessage2)
    fun deleteConversation(conversationId: String)

    fun saveAll(messages: List<ChatMessage2>): CompletableOperation
    fun markAllRead(): CompletableOperation

    fun findMessage(msgId: Long): SingleCreate<*>
    fun loadMessage(localId: Long): SingleCreate<*>

    fun sendMessage(message: ChatMessage2): CompletableOperation
    fun enqueueMessage(message: ChatMessage2): SingleDelayWithCompletable<*>

    fun saveStatus(ack: CompanionMessageStatus): CompletableOperation
    /**
     * The caller chooses the DbScheduler the save uses.
     */
    fun scheduleSave(conversationId: String, message: ChatMessage2, scheduler: DbScheduler): CompletableSubscribeOn
}
