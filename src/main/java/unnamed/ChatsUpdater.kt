/*
 * Bridges a chat socket to one listener. setState stores the listener, attaches an inner
 * SocketListener and connects; stop disconnects and clears the listener; destroy also disposes
 * every tracked API subscription. Each socket event and each close becomes a state object passed
 * to listener.onError. New-message events also trigger a notifications API call.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.internal.observers.CallbackCompletableObserver
import renrerel.kotlin.common.DO_NOTHING
import ru.syrivel.lk.home.model.HomeViewModel
import timber.log.Timber

class ChatsUpdater(
    val repository: SchedulerProvider,
    val api: NotificationsApi,
    val scheduler: OnActionListener,
    val socketService: ChatSocketService
) : ChatSession {

    var listener: ErrorCallback? = null
    val disposables = CompositeDisposable()

    override fun destroy() {
        stop()
        disposables.dispose()
    }

    override fun setState(state: HomeViewModel.ChatEventForwarder) {
        logMessage("Chats Updater: start")
        listener = state
        scheduler.onAction()
        // setState throws if the socket service already holds a listener or subscription, so a
        // second start without the socket being reset fails.
        if (socketService.listener != null || socketService.subscription != null)
            throw IllegalStateException("Socket service already started!")
        socketService.listener = SocketListener()
        socketService.connect()
        Timber.tag("CHAT SOCKET EVENTS")
        Timber.treeCount()
    }

    override fun stop() {
        logMessage("Chats Updater: stop")
        socketService.disconnect()
        listener = null
    }

    inner class SocketListener : ChatSocketListener {
        override fun onResult(event: SocketEvent) {
            // scheduler.onAction runs before every event and before close handling, ahead of any
            // listener call.
            scheduler.onAction()
            when (event) {
                is SocketEvent.NewMessageEvent -> {
                    logMessage("Chats Updater: new message")
                    listener?.onError(ChatIdsState.DefaultChatIds(listOf(event.chatId)))

                    // The observer passes errors to DO_NOTHING, so a failed notifications call
                    // never reaches the listener.
                    val observer = CallbackCompletableObserver({ DO_NOTHING() }, CompletionAction(0))
                    api.getNotificationsPage(event.chatId, event.message)
                        .subscribeOn(repository.referralSource)
                        .observeOn(repository.referralSource)
                        .subscribe(observer)
                    // Tracked so that destroy can dispose calls still in flight.
                    disposables.add(observer)
                }
                is SocketEvent.ArchivedChatEvent -> {
                    logMessage("Chats Updater: chats archived")
                    listener?.onError(ChatIdsState.RecentChatIds(event.chatIds))
                }
                is SocketEvent.ProlongedChatEvent -> {
                    logMessage("Chats Updater: chats prolonged")
                    listener?.onError(ChatIdsState.ArchivedChatIds(event.chatIds))
                }
                is SocketEvent.NewChatEvent -> {
                    logMessage("Chats Updater: new chats")
                    listener?.onError(ChatIdsState.SelectedChatIds(event.chatIds))
                }
            }
        }

        override fun onClose() {
            logMessage("Chats Updater: connected")
            scheduler.onAction()
            listener?.onError(ScreenState10.Idle)
        }
    }
}
