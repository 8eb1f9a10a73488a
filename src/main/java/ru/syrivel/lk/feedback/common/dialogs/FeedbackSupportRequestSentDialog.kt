/*
 * Shows a full-screen confirmation dialog whose close button dismisses it. On dismissal it
 * notifies the parent fragment, if that fragment implements DismissListener. The listener is
 * looked up on attach and cleared on detach, so the callback reaches the parent only while the
 * dialog is attached.
 */
package ru.syrivel.lk.feedback.common.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment
import unnamed.setOnClick

class FeedbackSupportRequestSentDialog : BaseDialogAndroidXFragment() {
    interface DismissListener {
        fun onDialogDismissed()
    }

    private var listener: DismissListener? = null

    override val layoutResId: Int = R.layout.fragment_dialog_feedback_support_request_sent

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The safe cast gives null when the parent fragment doesn't implement DismissListener, and
        // the dialog then notifies no one on dismissal.
        listener = parentFragment as? DismissListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<AppCompatButton>(R.id.feedbackRequestSentDialogCloseButton)
            .setOnClick {
                // Allowing state loss lets the dismissal go through even after the host's state
                // has been saved, instead of throwing.
                dismissAllowingStateLoss()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set here, before the dialog window is created, for the full-screen
        // theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override val eventBusEnabled: Boolean = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every dismissal, including back press or outside touch, not only the close
        // button.
        listener?.onDialogDismissed()
    }
}
