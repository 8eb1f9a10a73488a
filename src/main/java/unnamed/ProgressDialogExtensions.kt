package unnamed

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.syrivel.lk.common.view.dialogs.progress.ProgressDialogArguments
import ru.syrivel.lk.common.view.dialogs.progress.ProgressDialogFragment
import unnamed.BundleFactory.createBundle

/**
 * Shows the progress dialog over this fragment; a dialog already shown is kept, not stacked.
 * A null title shows the default please_wait text.
 */
fun Fragment.showProgressDialog(title: String?, cancelable: Boolean) {
    val manager = childFragmentManager
    if (manager.findFragmentByTag("ProgressDialogFragment_TAG") != null) return
    val fragment = ProgressDialogFragment()
    val arguments = createBundle("ProgressDialogFragment_ARG_KEY" to ProgressDialogArguments(title, cancelable))
    // Committed at once, so a hide that follows straight away finds the dialog.
    prepareDialogTransaction(fragment, arguments, manager).add(fragment, "ProgressDialogFragment_TAG").commitNow()
}

fun Fragment.showProgressDialog(@StringRes titleRes: Int, cancelable: Boolean) =
    showProgressDialog(getString(titleRes), cancelable)

fun Fragment.showProgressDialogByResId(@StringRes messageResId: Int, cancelable: Boolean) =
    showProgressDialog(messageResId, cancelable)

/** Closes the progress dialog shown by showProgressDialog, if any. */
fun Fragment.hideProgressDialog() {
    (childFragmentManager.findFragmentByTag("ProgressDialogFragment_TAG") as? DialogFragment)?.dismiss()
}
