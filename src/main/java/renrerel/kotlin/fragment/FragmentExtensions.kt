@file:JvmName("FragmentExtensionsKt")

package renrerel.kotlin.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Makes the toolbar the activity's action bar and lets the caller set it up; its navigation
 * button goes back.
 */
fun Fragment.setupToolbar(toolbar: Toolbar, setup: ActionBar.() -> Unit = {}) {
    val activity = requireActivity() as AppCompatActivity
    activity.setSupportActionBar(toolbar)
    activity.supportActionBar?.apply(setup)
    toolbar.setNavigationOnClickListener { activity.onBackPressed() }
}

fun Fragment.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun Fragment.callPhone(phone: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}

fun View.hideKeyboard() {
    val inputManager = context.getSystemService(InputMethodManager::class.java)
    inputManager?.hideSoftInputFromWindow(windowToken, 0)
}

/** Hides the keyboard shown for the given view, or for the fragment's view. */
fun Fragment.hideKeyboard(view: View? = this.view) {
    (view ?: activity?.currentFocus)?.hideKeyboard()
}

fun Fragment.hideSoftInput() = hideKeyboard()

fun Fragment.getColor(colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)

fun Fragment.getColorCompat(colorRes: Int): Int = getColor(colorRes)

fun getColor(colorRes: Int, fragment: Fragment): Int = fragment.getColor(colorRes)

fun colorOf(colorRes: Int, fragment: Fragment): Int = fragment.getColor(colorRes)

fun Fragment.getDrawable(drawableRes: Int): Drawable? = ContextCompat.getDrawable(requireContext(), drawableRes)

fun getDrawable(drawableRes: Int, fragment: Fragment): Drawable? = fragment.getDrawable(drawableRes)

fun Fragment.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

fun Fragment.getTwelveDpInPx(): Int = dpToPx(12f).toInt()

fun Fragment.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

fun Fragment.isPermissionGranted(permission: String): Boolean = hasPermission(permission)

fun Fragment.requireWindow(): Window = requireActivity().window

fun Fragment.getWindow2(): Window = requireWindow()

val Fragment.window: Window
    get() = requireWindow()

/** Runs the action; if it fails (e.g. no app can handle the intent), shows the error as a toast. */
fun Fragment.runOrToastError(action: () -> Unit) {
    try {
        action()
    } catch (e: Exception) {
        Toast.makeText(requireContext(), e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
    }
}

/** The arguments a fragment was opened with: the Parcelable stored under "<FragmentClass>_ARG_KEY". */
fun <T : Parcelable> Fragment.nullableArguments(): Lazy<T?> = lazy {
    arguments?.getParcelable<T>(javaClass.simpleName + "_ARG_KEY")
}

fun <T : Parcelable> Fragment.arguments(): Lazy<T> = lazy {
    requireNotNull(nullableArguments<T>().value) { "No arguments for ${javaClass.simpleName}" }
}
