/*
 * Forwards user actions from the FAQ screen's feedback support form to the fragment's view model,
 * and opens dialogs in the fragment's child fragment manager. Each callback reaches the view model
 * through the fragment, so the fragment and its view model must exist whenever a callback fires.
 * Submitting first records an analytics event and then sends the request asynchronously.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import java.io.File
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.uploading.arguments.UploadFileBottomSheetArgumentType
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.email.change.arguments.ChangeEmailDialogArguments
import ru.syrivel.lk.email.change.view.ChangeEmailDialogFragment
import ru.syrivel.lk.faq.sections.view.FaqFragment
import ru.syrivel.lk.feedback.view.compound.FeedbackSupportFormView
import androidx.core.os.bundleOf

class FaqFeedbackCallbacks(private val fragment: FaqFragment) : FeedbackSupportFormView.Listener {

	override fun onAttachmentRemoved(file: File) {
		fragment.viewModel.onFileSelected(file)
	}

	override fun onAddFileClick() {
		// When the limit check passes, a file-source bottom sheet is shown. Otherwise the view
		// model's onStart is called and no sheet opens.
		if (!fragment.viewModel.isLimitReached()) {
			val manager = fragment.childFragmentManager
			val cells = UploadFileBottomSheetArgumentType.createCellArguments(fragment.requireContext())
			val title = fragment.getString(R.string.feedback_add_file)
			val arguments = BottomSheetListDialogArguments(title, cells)
			// Reuses a dialog already registered under the tag, otherwise creates a new one
			val dialog = manager.findFragmentByTag("BottomSheetListDialogFragment_TAG")
				?: BottomSheetListDialogFragment::class.java.newInstance()
			// The dialog is shown only when it is a DialogFragment that has not been added yet, so
			// repeated taps cannot add the same tagged dialog twice.
			if (dialog is DialogFragment && !dialog.isAdded) {
				val transaction = DialogTransactions.prepare(
					dialog,
					bundleOf("BottomSheetListDialogFragment_ARG_KEY" to arguments),
					manager
				)
				transaction.add(dialog, "BottomSheetListDialogFragment_TAG")
				transaction.commit()
			}
		} else {
			fragment.viewModel.onStart()
		}
	}

	override fun onMessageChanged(newMessageText: String) {
		fragment.viewModel.onActionSelected(newMessageText)
	}

	override fun onSubmitClick() {
		val trackingViewModel = fragment.viewModel
		// The !! throws NullPointerException when no section is selected, so submit must only be
		// reachable after a section has been set.
		val blockName = trackingViewModel.selectedSection.value!!.feed.name
		val group = trackingViewModel.group
		// The event name is the view model's group followed by _FAQ_service-desk_send. Its
		// properties carry a fixed source label and the selected section's feed name.
		trackingViewModel.eventTracker.track(
			AnalyticsEvent(
				group + "_FAQ_service-desk_send",
				mapOf("Source" to "\u0420\u0430\u0437\u0434\u0435\u043b", "Source_from-blocks" to blockName)
			)
		)

		val viewModel = fragment.viewModel
		val form = viewModel.navigationTarget
		val files = form.fileList
		val request = SupportRequest(form.caption!!, form.message, viewModel.selectedSection.value!!.feed.name, files)
		// The request runs on the io scheduler and its result arrives on the ui scheduler.
		// onSendingStarted fires at subscription, then onFeedbackSent runs on success or
		// onSendingFailed receives the error.
		val disposable = viewModel.sendFaqSupportRequestUseCase.faqRepository.sendSupportRequest(request)
			.doOnSubscribe { viewModel.onSendingStarted() }
			.subscribeOn(viewModel.schedulers.io())
			.observeOn(viewModel.schedulers.ui())
			.subscribe({ viewModel.onFeedbackSent() }, { viewModel.onSendingFailed(it) })
		viewModel.untilCleared(disposable)
	}

	override fun onEmailClick() {
		val manager = fragment.childFragmentManager
		val viewModel = fragment.viewModel
		val caption = viewModel.navigationTarget.caption
		// Throws NullPointerException when ehrModel is null, before any dialog work starts.
		val ehrId = viewModel.ehrModel!!.ehrId.value
		val email = viewModel.getMainEhrEmailUseCase.getEmail()
		val arguments = ChangeEmailDialogArguments(caption, email, ehrId, false)
		// Reuses a dialog already registered under the tag, otherwise creates a new one
		val dialog = manager.findFragmentByTag("ChangeEmailDialogFragment_TAG")
			?: ChangeEmailDialogFragment::class.java.newInstance()
		if (dialog is DialogFragment && !dialog.isAdded) {
			val transaction = DialogTransactions.prepare(
				dialog,
				bundleOf("ChangeEmailDialogFragment_ARG_KEY" to arguments),
				manager
			)
			transaction.add(dialog, "ChangeEmailDialogFragment_TAG")
			transaction.commit()
		}
	}
}
