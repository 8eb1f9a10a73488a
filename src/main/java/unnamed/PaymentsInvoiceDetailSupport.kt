package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

/** A single cell as the one-cell list a screen submits (loading, error). */
val Countable.list: List<Countable> get() = listOf(this)

/** The navigation controller of the graph that shows this fragment. */
val Fragment.navController: NavController get() = NavHostFragment.findNavController(this)

/** Fades the view out over [duration] ms, then hides it (gone). */
fun View.hideAnimated(duration: Long) {
    animate().alpha(0f).setDuration(duration).withEndAction { gone() }.start()
}

/** Opens the file at [url] (a receipt) in an app that can view it. */
fun openFileByUrl(context: Context, url: String) =
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/** The error dialog with the no-connection text, or [message] when given. */
fun Fragment.showNoConnectionDialog(requestCode: Int, error: Throwable, message: String?) =
    showErrorDialog(requestCode, error, message ?: getString(R.string.error_no_internet_occurred))

/** The error cell for a failure. */
fun DefaultZeroDataFactory.getErrorListItem(error: Throwable): Countable = fromError(error)

/** The VPN warning's show/hide events. */
val TimedAutoRefresh.uiEvents: LiveData<UiEvent?> get() = currentValue
