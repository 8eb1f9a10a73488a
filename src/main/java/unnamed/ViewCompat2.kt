package unnamed

import android.view.View
import androidx.core.view.OneShotPreDrawListener

/** View actions the medical-info cells queue: [addPreDrawAction] runs the action once, before the view is next drawn. */
object ViewCompat2 {
    fun addPreDrawAction(view: View, action: Runnable) {
        OneShotPreDrawListener.add(view, action)
    }
}
