package unnamed

import io.reactivex.Single

/**
 * Unwraps mapped chat messages (moved out of AppHelpers, whose other roles are library code).
 */
object ResultUnwrapper : io.reactivex.functions.Function<Any, Single<List<ChatMessageEntity>>> {

    override fun apply(result: Any): Single<List<ChatMessageEntity>> {
        val optional = result as Optional<*>
        return if (optional.hasValue()) {
            // Only the List type is checked at runtime; the wrong element type fails later, on
            // use.
            @Suppress("UNCHECKED_CAST")
            Single.just(optional.value as List<ChatMessageEntity>)
        } else {
            FragmentUtils.failure("Optional value is null")
        }
    }
}
