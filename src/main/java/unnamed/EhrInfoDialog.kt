package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogArguments
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment

/**
 * The EHR screens' "several medical cards" info dialog (the title, text, request code 2374 and add-card button of
 * MultipleEhrsDialogHelper.showMultipleEhrsDialog): its button comes back as onPositiveClick(2374), which opens adding a card.
 */
fun Fragment.showEhrInfoDialog() {
    val args = InfoDialogArguments(
        title = getString(R.string.multiple_ehrs_dialog_title),
        message = getString(R.string.multiple_ehrs_dialog_body),
        content = null,
        positiveButtonText = getString(R.string.add_card),
        negativeButtonText = null,
        resultCode = 2374
    )
    val manager = childFragmentManager
    // An already added dialog with the same tag is not shown twice.
    val fragment = manager.findFragmentByTag("InfoDialogFragment_TAG") ?: InfoDialogFragment::class.java.newInstance()
    if (fragment is DialogFragment && !fragment.isAdded) {
        fragment.arguments = bundleOf("InfoDialogFragment_ARG_KEY" to args)
        manager.beginTransaction().add(fragment, "InfoDialogFragment_TAG").commit()
    }
}
