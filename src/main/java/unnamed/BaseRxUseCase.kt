package unnamed

abstract class BaseRxUseCase : PushErrorMapper {
    abstract fun buildSingle(): PushTokenHolder

    /**
     * buildSingle is wrapped in a lambda here rather than called directly.
     */
    override fun execute(): CallableWrapper {
        return CallableWrapper { buildSingle() }
    }
}
