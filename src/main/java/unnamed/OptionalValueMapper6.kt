/*
 * Unwraps an Optional into a ResultSource: an empty one becomes a failure, otherwise its value is
 * cast to LoyaltyProgramLastOperationsResultModel.
 */
package unnamed

internal class OptionalValueMapper6<T, R> :
    Mapper<Optional<*>, ResultSource<LoyaltyProgramLastOperationsResultModel>> {
    override fun apply(
        optional: Optional<*>
    ): ResultSource<LoyaltyProgramLastOperationsResultModel> {
        if (!optional.hasValue()) return failure("Optional value is null")
        return ResultSource.just(optional.value as LoyaltyProgramLastOperationsResultModel)
    }

    companion object {
        /**
         * apply never uses T or R, so one shared instance typed with Any serves every caller.
         */
        val instance = OptionalValueMapper6<Any, Any>()
    }
}
