package unnamed

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import renrerel.kotlin.text.movementmethods.SpannableStringParcelable
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogArguments
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment

/**
 * Shows the error dialog for a failed request; its button comes back to the fragment with [requestCode]. The text is
 * [message], or the generic one when there is none; [details] is the failure behind it.
 */
fun Fragment.showErrorDialog(requestCode: Int, details: Throwable? = null, message: String? = null) =
    CommonHelpers.showErrorDialog(
        this, requestCode, getString(R.string.error_occurred),
        SpannableStringParcelable(message ?: getString(R.string.error_unspecified_occurred)), getString(R.string.ok)
    )

/**
 * A one-button info dialog (title, optional text) whose click comes back to the fragment with [requestCode]; [doneRes]
 * is the button's text. Shown once: a dialog already added under the tag is kept.
 */
fun Fragment.showInfoDialog(
    requestCode: Int,
    @StringRes titleId: Int,
    @StringRes contentId: Int?,
    content: String?,
    @StringRes doneRes: Int
) {
    val args = InfoDialogArguments(
        title = getString(titleId),
        message = contentId?.let { getString(it) },
        content = content,
        positiveButtonText = getString(doneRes),
        negativeButtonText = null,
        resultCode = requestCode
    )
    val manager = childFragmentManager
    val fragment = manager.findFragmentByTag("InfoDialogFragment_TAG") ?: InfoDialogFragment::class.java.newInstance()
    if (fragment is DialogFragment && !fragment.isAdded) {
        fragment.arguments = bundleOf("InfoDialogFragment_ARG_KEY" to args)
        manager.beginTransaction().add(fragment, "InfoDialogFragment_TAG").commit()
    }
}
