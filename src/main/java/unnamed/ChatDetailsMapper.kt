/*
 * Turns an OptionalValue into an AsyncResult of ChatDetails, or a failure when no value is
 * present.
 */
package unnamed

class ChatDetailsMapper<T, R> : Function2 {

    override fun apply(o: Any?): Any? {
        val optional = o as OptionalValue
        return if (!optional.isPresent()) {
            failure("Optional value is null")
        } else {
            AsyncResult.of(optional.value as ChatDetails)
        }
    }

    companion object {

        @JvmField
        val INSTANCE: ChatDetailsMapper<Any?, Any?> = ChatDetailsMapper()
    }
}
