package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import java.io.Serializable

abstract class ActivityResultContract<I, O> {

    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    abstract fun parseResult(intent: Intent, resultCode: Int): O

    open fun getSynchronousResult(context: ComponentActivity, input: I): Payload<O>? = null

    class Payload<T>(value: Serializable?) {
        /**
         * Unchecked cast: a value of the wrong type fails only where value is used as T.
         */
        val value: T = value as T
    }
}
