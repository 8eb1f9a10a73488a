/*
 * Shows a bottom sheet confirming that feedback was sent, inflated from its own layout. It has a
 * single button that dismisses it.
 */
package ru.syrivel.lk.apprating.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment
import unnamed.setOnClick

/**
 * Диалог оповещении об успешной отправке фидбека((
 */
class AppRatingFeedbackSentBottomSheetDialogFragment : AbsBottomSheetDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dismissAllowingStateLoss lets the dismissal proceed even if the host's state has already
        // been saved.
        requireView().findViewById<AppCompatButton>(R.id.appRatingSendSuccessButton).setOnClick {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The peek height is set in onStart, each time the sheet becomes visible.
     */
    override fun onStart() {
        super.onStart()
        setPeekHeightToScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bottom_sheet_dialog_app_rating_feedback_sent, container, false)
    }
}
