package unnamed

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

/** Short messages for Java callers: a toast, or a snackbar over the activity's content. */
object MessageHelper {
    @JvmStatic
    fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    /** [action] and [defaults] are the caller's default-argument form; without an activity the message is a toast. */
    @JvmStatic
    fun showSnackbar(context: Context, message: String, action: String?, defaults: Int) {
        val content = (context as? Activity)?.findViewById<android.view.View>(android.R.id.content)
        if (content != null) Snackbar.make(content, message, Snackbar.LENGTH_SHORT).show() else showToast(context, message)
    }
}
