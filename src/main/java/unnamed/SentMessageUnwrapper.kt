package unnamed

import io.reactivex.Single

/**
 * Unwraps a mapped sent message (moved out of CardViewDelegate, whose other roles are library code).
 */
object SentMessageUnwrapper : io.reactivex.functions.Function<Any, Single<ChatMessageEntity>> {
    /**
     * An empty Optional becomes a failed Single instead of throwing.
     */
    override fun apply(s: Any): Single<ChatMessageEntity> {
        @Suppress("UNCHECKED_CAST")
        val optional = s as Optional<ChatMessageEntity>
        if (!optional.isPresent()) {
            return FragmentUtils.failure("Optional value is null")
        }

        return Single.just(
            optional.value ?: throw NullPointerException("null cannot be cast to non-null type ChatMessageEntity")
        )
    }
}
