package unnamed

import io.reactivex.Single

/**
 * The stored push token: read as a Single, and replaced.
 */
interface PushErrorMapper {
    fun execute(): Single<PushTokenHolder>

    fun insert(pushTokenHolder: PushTokenHolder)
}
