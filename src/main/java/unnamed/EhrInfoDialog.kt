package unnamed

import androidx.fragment.app.Fragment
import ru.avapeter.selfservice.R

/**
 * The EHR screens' "several medical cards" info dialog (the title, text, request code 2374 and add-card button of
 * MultipleEhrsDialogHelper.showMultipleEhrsDialog): its button comes back as onPositiveClick(2374), which opens adding a card.
 */
fun Fragment.showEhrInfoDialog() {
    showInfoDialog(
        2374,
        R.string.multiple_ehrs_dialog_title,
        R.string.multiple_ehrs_dialog_body,
        null,
        R.string.add_card,
    )
}
