package unnamed

import io.reactivex.Single

/**
 * The push repository as UpdatePushTokenWorker uses it: sends the device's push token to the server;
 * ViewPushHandler marks an opened push as viewed through its fetch (push/views).
 */
interface PushRepository : DataSource3 {
    fun updatePushToken(pushToken: String): Single<Unit>
}
