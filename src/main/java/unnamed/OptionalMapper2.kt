/*
 * Maps a NullableValue to a failure when it is empty, or otherwise wraps its value as LoadResult3;
 * one shared instance serves all callers.
 */
package unnamed

class OptionalMapper2<T, R>: Pp9OWelMb3ZnnUiyKe1lsMOu {
    /**
     * The argument must be a NullableValue, or the cast throws ClassCastException.
     */
    override fun apply(it: Any?): Any = (it as NullableValue).run {
            if (!hasValue()) {
                FragmentUtils.failure("Optional value is null")
            } else {
                Single.EfcVhBKTa1o48OMCgwn4(value as LoadResult3)
            }
        }

    companion object {
        @JvmField
        val instance = OptionalMapper2<Any, Any>()
    }
}
