package unnamed

import io.reactivex.Single

/**
 * The feedback request's last step: the send succeeds only when the server accepted it; an error
 * body (ChatState.Failed, its reason as the message) or an unreadable one fails the Single.
 */
object FeedbackSendResult : io.reactivex.functions.Function<Any, Single<ChatState>> {

    override fun apply(result: Any): Single<ChatState> =
        when (val state = (result as Optional<*>).value) {
            null -> Single.error(IllegalStateException("Optional value is null"))
            is ChatState.Failed -> Single.error(IllegalStateException(state.reason))
            else -> Single.just(state as ChatState)
        }
}
