package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

/** The messaging token that the debug screen shows. */
class FirebaseToken(val value: String?)

/** Source of the device's messaging token. */
interface PushTokenSource {
    fun requestToken(): Task<FirebaseToken?>
}

/** The token from Firebase messaging; where messaging can't start (no Firebase app), the task fails. */
class PushTokenProvider : PushTokenSource {
    override fun requestToken(): Task<FirebaseToken?> =
        try {
            FirebaseMessaging.getInstance().token.continueWith { FirebaseToken(it.result) }
        } catch (e: IllegalStateException) {
            Tasks.forException(e)
        }
}

/** The app's parts that screens look up by type (the debug screen's push-token source). */
class AppComponents private constructor() {
    private val components = mapOf<Class<*>, Any>(PushTokenSource::class.java to PushTokenProvider())

    fun get(type: Class<*>): Any = components.getValue(type)

    companion object {
        private val components by lazy { AppComponents() }

        @JvmStatic
        fun getInstance(): AppComponents = components
    }
}
