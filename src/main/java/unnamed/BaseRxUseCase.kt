package unnamed

import io.reactivex.Single

abstract class BaseRxUseCase : PushErrorMapper {
    abstract fun buildSingle(): PushTokenHolder?

    /**
     * buildSingle is wrapped in a lambda here rather than called directly; an empty table gives
     * PushTokenHolder.EMPTY.
     */
    override fun execute(): Single<PushTokenHolder> {
        return Single.fromCallable { buildSingle() ?: PushTokenHolder.EMPTY }
    }
}
