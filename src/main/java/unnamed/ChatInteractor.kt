/*
 * Implements NotificationsApi by chaining RxJava operators over a remote chat messages service and
 * a local message repository. Remote results are mapped, unwrapped by ResultUnwrapper and then
 * handed to function objects that receive this interactor, so most methods return a
 * Completable-style side effect rather than data. An outgoing message is first stored locally with
 * a fresh local id and UUID. The companion sendMessage later posts it and switches to a fallback
 * chain on error. One cached markAllRead completable is shared across every postponeNotification
 * call.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.internal.operators.completable.CompletableCache
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.completable.CompletableResumeNext
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleDelayWithCompletable
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import renrerel.kotlin.rx.retryAttemptsCompletable
import ru.syrivel.lk.appointments.make.services.common.view.adapter.delegates.IndexedMapFunction
import ru.syrivel.lk.data.common.initialization.system.room.DbScheduler
import ru.syrivel.lk.domain.chat.conversation.model.message.CompanionMessageStatus
import ru.syrivel.lk.domain.chat.conversation.model.message.MessageAuthorType
import ru.syrivel.lk.domain.chat.conversation.model.message.PatientMessageStatus
import java.time.LocalDateTime
import java.util.UUID

class ChatInteractor(
	override val messageMapper: ChatMessageAuthorMaps,
	val unreadCounter: LocalIdGenerator,
	val messageFactory: ChatMessageMapper,
	val api: ChatServices,
	val localSource: MessageRepository,
	val scheduler: DbScheduler
) : NotificationsApi {
	/**
	 * CompletableCache subscribes to markAllRead only on its first subscriber and replays that
	 * completion or error to all later ones, so markAllRead runs at most once per interactor.
	 */
	val cache = CompletableCache(localSource.markAllRead())
	fun fetchMessages(chatId: Long, lastMessageId: Long?, count: Int): SingleFlatMapCompletable<*> {
		val messages = api.messagesService.getMessages(chatId, lastMessageId, count)
		val mapped = SingleMap(messages, ChatMessagesResponseMapper(api, chatId))
		// The response Single is mapped, then unwrapped by ResultUnwrapper, and the unwrapped
		// value is passed to ChatMessagesCacheFunction bound to this interactor.
		return SingleFlatMapCompletable(SingleFlatMap(mapped, ResultUnwrapper), ChatMessagesCacheFunction(this) as Function<Any?, CompletableSource>)
	}

	override fun postponeNotification(chatId: Long): SingleDelayWithCompletable<*> {
		val conversation = localSource.loadConversation(chatId)
		// SingleDelayWithCompletable subscribes to the cached markAllRead first and subscribes to
		// the conversation chain only after it completes. If it errors, the error is passed on and
		// the conversation is never loaded.
		return SingleDelayWithCompletable(SingleFlatMap(conversation, TimeSlotMapper(0, chatId, this)), cache)
	}

	override fun markAsReadAt(chatId: Long, lastMessageId: Long?): SingleFlatMapCompletable<*> {
		// Uses fetchMessages with a fixed count of 30 and passes lastMessageId through unchanged.
		return fetchMessages(chatId, lastMessageId, 30)
	}

	override fun getNotificationDetails(chatId: Long): Completable {
		return localSource.loadMessage(chatId)
	}

	override fun getNotificationsPage(chatId: Long, vararg messageData: MessageData): Completable {
		// Every item is converted with the flag false. An empty vararg still calls saveAll, with
		// an empty list.
		val messages = messageData.map { messageFactory.toMessageModel(chatId, it, false) }

		return localSource.saveAll(messages)
	}

	override fun deleteNotification(chatId: Long): SingleFlatMapCompletable<*> {
		val unviewedMessages = api.messagesService.getUnviewedMessages(chatId)
		val mapped = SingleMap(unviewedMessages, UnviewedMessagesMapper(api, chatId))
		return SingleFlatMapCompletable(
			SingleFlatMap(mapped, ResultUnwrapper),
			DispatchingFunction2(4, this) as Function<Any?, CompletableSource>
		)
	}

	override fun getNotificationSummary(chatId: Long): Observable<*> {
		return ObservableMap(localSource.observeMessages(chatId), IndexedMapFunction(2, this))
	}

	override fun markAsRead(chatId: Long): Completable {
		// The VIEWED status is saved locally before the server call, and andThen subscribes to the
		// server call only after that save completes. The retry operator wraps the combined chain,
		// so it covers both steps.
		return localSource.saveStatus(CompanionMessageStatus.VIEWED)
				.andThen(api.messagesService.markAsRead(chatId))
				.retryAttemptsCompletable(3, 4)
	}

	override fun sendNotificationError(chatId: Long, message: ChatMessageText.Simple): SingleFlatMapCompletable<*> {
		// Local id for a message that has not reached the server yet
		val id = ++LocalMessageIdCounter.lastId
		val text = message.value
		// The timestamp is taken from the device clock and converted with ServerTimeZones before
		// it is stored.
		val timeRu = ServerTimeZones.toServerTime(LocalDateTime.now())
		val uuid = UUID.randomUUID().toString()
		// A new entity starts as a PATIENT message in CREATED_NOT_DELIVERED status and carries the
		// generated UUID that sendMessage later requires.
		val entity = ChatMessageEntity(
			chatId,
			id,
			text,
			timeRu,
			MessageAuthorType.PATIENT,
			null,
			null,
			null,
			PatientMessageStatus.CREATED_NOT_DELIVERED,
			uuid,
			null
		)
		return SingleFlatMapCompletable(localSource.enqueueMessage(entity), DispatchingFunction5(0, this) as Function<Any?, CompletableSource>)
	}

	override fun cancelNotification(chatId: Long): SingleFlatMapCompletable<*> {
		val found = localSource.findMessage(chatId)
		// The found message goes through ConsumerAdapter, and its result is passed to
		// SwitchFunction2 to produce the final completable.
		return SingleFlatMapCompletable(SingleFlatMap(found, ConsumerAdapter(5, this) as Function<Any?, SingleSource<Any?>>), SwitchFunction2(6, this) as Function<Any?, CompletableSource>)
	}

	companion object {
		@JvmStatic
		fun sendMessage(
			interactor: ChatInteractor,
			message: ChatMessageEntity
		): CompletableResumeNext {
			val api = interactor.api
			// The non-null assertion throws for entities without a UUID. Entities built by
			// sendNotificationError always set one.
			val uuid = message.patientMessageUUID!!
			val request = SendMessageBody(message.text, uuid)
			val sent = api.messagesService.sendMessage(message.chatId, request)
			val mapped = SingleMap(sent, SentMessageMapper(0, api, message))
			val flatMapped = SingleFlatMap(mapped, SentMessageUnwrapper)
			val completable = SingleFlatMapCompletable(flatMapped, SurveyActionFunction(2, message, interactor) as Function<Any?, CompletableSource>)
			// An error anywhere in the send, map or unwrap steps is replaced by the completable
			// that ChatActionFunction returns for this message.
			return CompletableResumeNext(completable, ChatActionFunction(0, interactor, message) as Function<Throwable, CompletableSource>)
		}
	}
}
