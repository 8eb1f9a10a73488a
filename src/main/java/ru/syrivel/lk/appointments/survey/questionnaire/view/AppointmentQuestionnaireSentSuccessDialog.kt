/*
 * Shows a full-screen confirmation dialog as a child of another dialog fragment, with a toolbar
 * title, a close button and a done button. Both buttons and any dismissal also dismiss the parent
 * dialog, so the parent must be a BaseDialogAndroidXFragment or the cast throws.
 */
package ru.syrivel.lk.appointments.survey.questionnaire.view

import android.content.DialogInterface
import android.os.Bundle
import kotlinx.android.synthetic.main.dialog_questionnaire_sent_success.*
import kotlinx.android.synthetic.main.dialog_questionnaire_sent_success.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment
import unnamed.setOnClick

class AppointmentQuestionnaireSentSuccessDialog : BaseDialogAndroidXFragment() {

    override val layoutResId: Int = R.layout.dialog_questionnaire_sent_success

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Views from the synthetic layout import exist only after the view is created, which is
        // why this setup runs here.
        dialogToolbar.titleToolbar.text = getString(R.string.appointment_questionnaire_dialog_title)

        // Both buttons close this dialog together with the parent dialog.
        dialogToolbar.dismissChatDialogButton.setOnClick {
            dismissDialog(false, false)
            (parentFragment as BaseDialogAndroidXFragment).dismissDialog(
                updateComm = false, childAnimation = false
            )
        }

        doneButton.setOnClick {
            dismissDialog(false, false)
            (parentFragment as BaseDialogAndroidXFragment).dismissDialog(
                updateComm = false, childAnimation = false
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog window is built, for the
        // full-screen theme to take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A dismissal from outside the buttons, such as the back key, also closes the parent
        // dialog.
        super.onDismiss(dialog)
        (parentFragment as BaseDialogAndroidXFragment).dismissDialog(updateComm = false, childAnimation = false)
    }
}
