/*
 * Maps an optional value to a result: empty gives the factory failure with a fixed message, and
 * present gives a success holding the value cast to a doctors list model.
 */
package unnamed

class OptionalMapper<T, R> : Mapper<OptionalValue<*>, Result3<*>> {
    override fun apply(optional: OptionalValue<*>): Result3<*> {
        return if (!optional.hasValue()) {
            ResultFactory.failure("Optional value is null")
        } else {
            Result3.success<DoctorsListModel>(optional.value as DoctorsListModel)
        }
    }

    companion object {
        @JvmField
        val INSTANCE: OptionalMapper<*, *> = OptionalMapper<Any?, Any?>()
    }
}
