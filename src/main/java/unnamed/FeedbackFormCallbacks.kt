/*
 * Turns the feedback form's user actions into calls on the hosting FeedbackFragment's view model.
 * Adding a file or editing the email opens a dialog on the fragment's child fragment manager,
 * looked up by tag first and added only when it is not already attached. Submitting reads caption,
 * message and files from the view model's navigationTarget, sends them through the feedback
 * repository off the UI thread and reports start, success or failure back to the view model, which
 * also receives the subscription.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import java.io.File
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.uploading.arguments.UploadFileBottomSheetArgumentType
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.email.change.arguments.ChangeEmailDialogArguments
import ru.syrivel.lk.email.change.view.ChangeEmailDialogFragment
import ru.syrivel.lk.feedback.view.FeedbackFragment
import ru.syrivel.lk.feedback.view.compound.FeedbackSupportFormView

class FeedbackFormCallbacks(
    val feedbackFragment: FeedbackFragment
) : FeedbackSupportFormView.Listener {
    private val viewModel: EmailEditViewModel
        inline get() = feedbackFragment.viewModel

    override fun onAttachmentRemoved(file: File) {
        viewModel.onFileSelected(file)
    }

    override fun onAddFileClick() {
        val viewModel = viewModel
        // When the attachment limit is reached no picker is shown; control goes to
        // viewModel.onStart instead.
        if (viewModel.isLimitReached()) {
            viewModel.onStart()
        } else {
            val manager = feedbackFragment.childFragmentManager
            val items = UploadFileBottomSheetArgumentType.createCellArguments(feedbackFragment.requireContext())
            val arguments = BottomSheetListDialogArguments(
                feedbackFragment.getString(R.string.feedback_add_file),
                items
            )
            // Reuse a dialog already known to the manager, otherwise create a new one
            val fragment = manager.findFragmentByTag("BottomSheetListDialogFragment_TAG")
                ?: BottomSheetListDialogFragment::class.java.newInstance()
            // The isAdded check keeps a repeated tap from adding the same tagged dialog a second
            // time while it is still attached.
            if (fragment is DialogFragment && !fragment.isAdded) {
                fragment.arguments = bundleOf("BottomSheetListDialogFragment_ARG_KEY" to arguments)
                manager.beginTransaction()
                    .add(fragment, "BottomSheetListDialogFragment_TAG")
                    .commit()
            }
        }
    }

    override fun onMessageChanged(newMessageText: String) {
        viewModel.onActionSelected(newMessageText)
    }

    override fun onSubmitClick() {
        val viewModel = viewModel
        val state = viewModel.navigationTarget
        val filePaths = ArrayList(state.fileList.map { it.path })
        val sendSingle = viewModel.formCache.feedbackRepository
            .create(state.caption!!, state.message, filePaths)
        val schedulers = viewModel.schedulerProvider
        // The request runs on the io scheduler and both result callbacks run on the ui scheduler,
        // while onSendingStarted fires on the calling thread as soon as subscribe is called.
        val disposable = sendSingle
            .subscribeOn(schedulers.io())
            .doOnSubscribe { viewModel.onSendingStarted() }
            .observeOn(schedulers.ui())
            .subscribe({ viewModel.onFeedbackSent() }, { error -> viewModel.onSendingFailed(error) })
        viewModel.untilCleared(disposable)
    }

    override fun onEmailClick() {
        val manager = feedbackFragment.childFragmentManager
        val viewModel = viewModel
        // The form's caption serves as the current email here, passed along with the EHR's own
        // email and id.
        val email = viewModel.navigationTarget.caption
        val ehrProvider = viewModel.mainEhrUseCase
        // Needs a current EHR: getEhrModel() throws when there is none.
        val ehrId = ehrProvider.getEhrModel().ehrId.value
        val ehrEmail = ehrProvider.getEhrModel().email
        val arguments = ChangeEmailDialogArguments(email, ehrEmail, ehrId, false)
        // Reuse a dialog already known to the manager, otherwise create a new one
        val fragment = manager.findFragmentByTag("ChangeEmailDialogFragment_TAG")
            ?: ChangeEmailDialogFragment::class.java.newInstance()
        if (fragment is DialogFragment && !fragment.isAdded) {
            fragment.arguments = bundleOf("ChangeEmailDialogFragment_ARG_KEY" to arguments)
            manager.beginTransaction()
                .add(fragment, "ChangeEmailDialogFragment_TAG")
                .commit()
        }
    }
}
