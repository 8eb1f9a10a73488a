package unnamed

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import ru.syrivel.lk.apprating.view.AppRatingFeedbackSentBottomSheetDialogFragment

/**
 * Shows the outcome of sending app rating feedback on the presenter's owner: the "sent" sheet once
 * the feedback went through, the error message when it failed. Loading shows nothing.
 */
class AppRatingEventsObserver(private val presenter: AppRatingPresenter<*>) : Observer<SurveyState?> {

    override fun onChanged(state: SurveyState?) {
        val owner = presenter.owner
        when (state) {
            is SurveyState.Empty -> {
                val manager = owner.childFragmentManager
                val sheet = manager.findFragmentByTag("AppRatingFeedbackSentBottomSheetDialogFragment_TAG")
                    ?: AppRatingFeedbackSentBottomSheetDialogFragment::class.java.newInstance()
                if (sheet is AppRatingFeedbackSentBottomSheetDialogFragment && !sheet.isAdded) {
                    prepareDialogTransaction(sheet, bundleOf(), manager)
                        .add(sheet, "AppRatingFeedbackSentBottomSheetDialogFragment_TAG")
                        .commit()
                }
            }
            is SurveyState.Failure -> Toast.makeText(owner.requireContext(), state.message, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
}
