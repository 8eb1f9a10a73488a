/*
 * Chat rating survey dialog built on the shared survey fragment. It holds a presenter and a lazily
 * built cell adapter, passes open and submit events to the presenter's event tracker, and closes
 * itself from a toolbar button. When a field error is reported, it shows the thanks dialog as a
 * child fragment with the flag set to true and calls the parent fragment's Action. When that
 * thanks dialog reports it was dismissed, this fragment dismisses as well.
 */
package ru.syrivel.lk.chat.survey.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.chat.survey.model.ThanksForAnswerDialogArgument
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.dialogs.thanks.ThanksForAnswerDialog
import ru.syrivel.lk.survey.view.BaseSurveyFragment
import unnamed.Action
import unnamed.ChatSurveyDelegates
import unnamed.ChatSurveyPresenter
import unnamed.DoctorPhotoLoader
import unnamed.prepareDialog as beginDialogTransaction
import unnamed.bundleOf
import unnamed.hideKeyboard
import unnamed.setOnClick

class ChatSurveyFragment : BaseSurveyFragment(), ThanksForAnswerDialog.DismissListener {

    lateinit var doctorPhotoDelegate: DoctorPhotoLoader
    override lateinit var viewModel: ChatSurveyPresenter
    var parentListener: Action? = null
    /**
     * An existing dialog under the tag is reused, otherwise one is created reflectively. It is
     * added only if it is a DialogFragment not yet added, so repeated calls do not stack copies.
     * The parent listener runs either way.
     */
    override fun showFieldError(surveyId: Long?, questionId: Int?) {
        val arg = ThanksForAnswerDialogArgument(true)
        childFragmentManager.run {
            var dialog = findFragmentByTag("ThanksForAnswerDialog_TAG")
                ?: ThanksForAnswerDialog::class.java.newInstance()
            if (dialog is DialogFragment && !dialog.isAdded) {
                // Inside run, this is the child fragment manager, passed along with the argument
                // bundle. The returned transaction is committed right away.
                val transaction = dialog.beginDialogTransaction(
                    bundleOf("ThanksForAnswerDialog_ARG_KEY" to arg),
                    this
                )
                transaction.add(dialog, "ThanksForAnswerDialog_TAG")
                transaction.commit()
            }
        }
        this.parentListener?.run2()
    }

    /**
     * Lazy, so doctorPhotoDelegate must be set before listAdapter is first read.
     */
    override val listAdapter by lazy {
        ChatSurveyDelegates(
            doctorPhotoDelegate,
            this
        )
    }

    fun clearCallbacks() {
    }

    override fun getTitle() = this.getString(R.string.chat_survey_send)

    override val title2 get() = this.getString(R.string.chat_survey_dialog_title)

    override fun onPositiveClick() {
        // The submit event goes to the tracker before the base class handles the click.
        viewModel.eventTracker.setListener(AnalyticsEventsFactory.chatRatingSubmit)
        super.onPositiveClick()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set once at attach. A parent fragment that is not an Action leaves this null, and run2
        // is then skipped.
        this.parentListener = (parentFragment as? Action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view sends the open event again.
        viewModel.eventTracker.setListener(AnalyticsEventsFactory.chatRatingOpen)
        requireView()
            .findViewById<View>(R.id.surveyDialogToolbar)
            .findViewById<AppCompatImageButton>(R.id.dismissChatDialogButton)
            .setOnClick {
                // The keyboard is hidden through the survey list before the dialog is dismissed.
                requireView()
                    .findViewById<RecyclerView>(R.id.surveyRecyclerView)
                    .hideKeyboard()
                dismiss()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCallbacks()
    }

    override fun onDismissed() {
        // dismissAllowingStateLoss lets the dismissal go through even after state is saved, where
        // plain dismiss would throw.
        dismissAllowingStateLoss()
    }
}
