package unnamed

// Turns a present optional into a single answer model, an empty one into a failure
class OptionalToStateMapper<T, R> : Function<Optional<*>, Single<StateControlSendingAnswerModel>> {
    constructor() {
    }

    override fun apply(optional: Optional<*>): Single<StateControlSendingAnswerModel> {
        return if (!optional.hasValue()) {
            failure("Optional value is null")
        } else {
            // A present value must be a StateControlSendingAnswerModel; any other type throws
            // ClassCastException here.
            Single.just<StateControlSendingAnswerModel>(optional.value as StateControlSendingAnswerModel)
        }
    }

    companion object {
        @JvmField
        val instance = OptionalToStateMapper<Any, Any>()
    }
}
