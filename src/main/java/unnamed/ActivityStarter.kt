package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Starts the activity for the intent; when no installed app handles it, nothing happens.
 */
fun Context.startActivitySafely(intent: Intent, options: Bundle?) {
    try {
        startActivity(intent, options)
    } catch (e: ActivityNotFoundException) {
        // No app on the device handles this intent.
    }
}
