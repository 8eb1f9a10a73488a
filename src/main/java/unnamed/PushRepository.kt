package unnamed

import io.reactivex.Single

/**
 * The push repository as UpdatePushTokenWorker uses it: sends the device's push token to the server.
 */
interface PushRepository {
    fun updatePushToken(pushToken: String): Single<Unit>
}
