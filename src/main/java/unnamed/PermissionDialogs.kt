package unnamed

import androidx.fragment.app.Fragment
import ru.avapeter.selfservice.R

/**
 * Storage-permission dialog shown as a child of [fragment]; its clicks come back with [requestCode].
 */
fun showPermissionDialog(fragment: Fragment, requestCode: Int, messageId: Int, positiveTitleId: Int) {
    fragment.showInfoDialog(
        requestCode = requestCode,
        titleId = R.string.permission_download_file_rationale_dialog_title,
        contentId = messageId,
        positiveTitle = positiveTitleId,
        negativeTitle = R.string.permission_dialog_cancel_button
    )
}
