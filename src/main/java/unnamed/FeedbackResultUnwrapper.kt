package unnamed

import io.reactivex.Single

/**
 * The app rating feedback request's last step: the mapped ChatState, or a failure when the error
 * body could not be read (empty Optional).
 */
object FeedbackResultUnwrapper : io.reactivex.functions.Function<Any, Single<ChatState>> {

    override fun apply(result: Any): Single<ChatState> {
        val optional = result as Optional<*>
        return if (optional.hasValue()) Single.just(optional.value as ChatState) else FragmentUtils.failure("Optional value is null")
    }
}
