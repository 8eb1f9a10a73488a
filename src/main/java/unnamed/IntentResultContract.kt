/*
 * Passes a ready-made Intent through unchanged, and wraps the returned result code and data intent
 * into an ActivityResult.
 */
package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

internal class IntentResultContract : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(
        context: ComponentActivity,
        input: Intent,
    ): Intent = input

    override fun parseResult(
        intent: Intent,
        resultCode: Int,
    ): ActivityResult = ActivityResult(
        resultCode,
        intent,
    )
}
