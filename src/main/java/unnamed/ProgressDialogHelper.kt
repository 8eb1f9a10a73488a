package unnamed

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** Shows and hides the progress dialog over a fragment; the work is done by the Fragment extensions beside it. */
object ProgressDialogHelper {

    fun showProgressDialog(fragment: Fragment, title: String?, cancelable: Boolean) =
        fragment.showProgressDialog(title, cancelable)

    fun showProgressDialog(@StringRes titleRes: Int, fragment: Fragment, cancelable: Boolean) =
        fragment.showProgressDialog(titleRes, cancelable)

    fun showProgressDialogByResId(@StringRes messageResId: Int, fragment: Fragment, cancelable: Boolean) =
        fragment.showProgressDialog(messageResId, cancelable)

    fun hideProgressDialog(fragment: Fragment) = fragment.hideProgressDialog()
}
