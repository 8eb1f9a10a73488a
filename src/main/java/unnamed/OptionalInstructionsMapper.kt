/*
 * Turns an Optional holding an instruction list into a Result: a failure with a fixed message when
 * it is empty, otherwise a success wrapping the list.
 */
package unnamed

public class OptionalInstructionsMapper<T, R> : Function<Any, Any> {
    override fun apply(value: Any): Any {
        // This cast throws if the input is not an Optional.
        val it = value as Optional<*>
        val result: Result<List<TelemedInstructionsModel>, String> = if (!it.hasValue()) {
            ResultFactory.failure("Optional value is null")
        } else {
            Result.success(it.value as List<TelemedInstructionsModel>)
        }
        return result
    }

    companion object {
        @JvmField
        val instance: OptionalInstructionsMapper<List<TelemedInstructionsModel>, List<TelemedInstructionsModel>> =
            OptionalInstructionsMapper()
    }
}
