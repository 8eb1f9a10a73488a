/*
 * Keeps a chat socket open and forwards its events to a listener. connect() builds a session from
 * a URL, the main EHR id and the access token, then opens the socket for four event types with
 * this object as callbacks. Incoming JSON payloads are mapped by type into SocketEvent objects for
 * the listener. A fatal error tears everything down and reconnects while keeping the listener.
 */
package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver
import javax.inject.Inject
import renrerel.kotlin.rx.retryAttemptsSingle
import org.json.JSONObject
import ru.syrivel.lk.data.chat.socket.mappers.SocketEventMapper
import timber.log.Timber

class ChatSocketService @Inject constructor(
    val socket: Connection,
    private val socketCallbacks: ViewStateStore,
    private val getNonNullMainEhrUseCase: GetNonNullMainEhrUseCase,
    private val appointmentSourceProvider: AppointmentSourceProvider,
    private val modelWrapper: ChatSocketUrlProvider
) : SocketEventCallbacks {

    /**
     * Cleared by disconnect(), so it must be set again after a manual disconnect.
     */
    var listener: ChatSocketListener? = null

    private val socketEventMapper = SocketEventMapper()

    /**
     * Kept so disconnect() can dispose a session request still in flight.
     */
    var subscription: ConsumerSingleObserver<Connection.Session>? = null

    fun connect() {
        logMessage("Socket service: try start")
        // The lookup runs on the referralSource scheduler and is retried via
        // retryAttemptsSingle(10, 20L) before errors reach onFatalError.
        val single = getNonNullMainEhrUseCase.repository.getMainEhr()
            .flatMap { ehr ->
                socketCallbacks.preferences.map { tokens -> Connection.Session(modelWrapper.getUrl(), ehr.ehrId.value, tokens.accessToken) }
            }
            .subscribeOn(appointmentSourceProvider.referralSource)
            .retryAttemptsSingle(10, 20L)
        val observer = ConsumerSingleObserver<Connection.Session>({ options ->
            ChatSocketLogger.logDebug("Started")
            // These names must match the cases in mapEvent, or events arrive but are logged as
            // unmapped.
            socket.connect(this, listOf("messages_new", "chats_new", "chats_archived", "chats_prolonged"), options)
        }, ::onFatalError)
        single.subscribe(observer)
        subscription = observer
    }

    fun disconnect() {
        socket.disconnect()
        subscription?.dispose()
        subscription = null
        listener = null
        logStop()
    }

    override fun logFailure(throwable: Throwable?) = logError(throwable = throwable, message = "Connection error")

    override fun logEvent(type: String, payload: Any?) {
        logDebug("Event <$type> has been received")
        // Exceptions from mapping or from the listener are caught and logged, so they do not
        // propagate into the socket callbacks.
        try {
            val event = mapEvent(type, payload)
            if (event == null) {
                logError("Payload was received, but an event not mapped")
            } else {
                listener?.onResult(event)
            }
        } catch (throwable: Throwable) {
            logError("Event <$type> handling fatal error!", throwable)
        }
    }

    override fun onStarted() = logDebug("Disconnected")

    override fun onFinished() {
        logDebug("Connected")
        // The listener is told the connection closed, but it is not cleared here.
        listener?.onClose()
    }

    override fun onError(throwable: Throwable)  = logError(throwable = throwable, message = "An error has been occurred")

    private fun mapEvent(type: String, payload: Any?): SocketEvent? {
        // A null or non-JSON payload yields null, which logEvent logs as unmapped.
        if (payload !is JSONObject) {
            return null
        }

        return with(socketEventMapper) {
            when (type) {
                "messages_new" -> mapNewMessage(payload)
                "chats_prolonged" -> mapProlongedChat(payload)
                "chats_archived" -> mapArchivedChat(payload)
                "chats_new" -> mapNewChat(payload)
                else -> null
            }
        }
    }

    override fun onFatalError(throwable: Throwable) {
        logError("Fatal error", throwable)
        // disconnect() nulls the listener, so it is saved and restored to keep receiving events
        // after reconnecting.
        val currentListener = listener
        disconnect()
        listener = currentListener
        connect()
    }

    private fun logStop() = logDebug("Stopped")

    private companion object ChatSocketLogger {
        private const val CHAT_SOCKET_LOG_TAG = "CHAT SOCKET EVENTS"

        // Writes to Timber only when a tree is planted; a non-null throwable is reported through
        // CoreUtils either way.
        fun logError(message: String, throwable: Throwable? = null) {
            val tree = Timber.tag(CHAT_SOCKET_LOG_TAG)
            if (Timber.treeCount() > 0) {
                tree.e(throwable, message)
            }
            throwable?.let { CoreUtils.reportError(message, it) }
        }

        fun logDebug(message: String) {
            val tree = Timber.tag(CHAT_SOCKET_LOG_TAG)
            if (Timber.treeCount() > 0) {
                tree.d(message)
            }
        }
    }
}
