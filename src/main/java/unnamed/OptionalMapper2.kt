package unnamed

import io.reactivex.Single

class OptionalMapper2<T, R>: io.reactivex.functions.Function<Any?, Any> {
    /**
     * Throws ClassCastException unless given a NullableValue; an empty one becomes a failure
     * rather than a result.
     */
    override fun apply(it: Any?): Any = (it as NullableValue).run {
            if (!hasValue()) {
                FragmentUtils.failure("Optional value is null")
            } else {
                Single.just(value as LoadResult3)
            }
        }

    companion object {
        @JvmField
        val instance = OptionalMapper2<Any, Any>()
    }
}
