/*
 * Shows a bottom sheet survey with like, dislike and close buttons, and passes the user's choice
 * to the AppRatingPresenter that the parent fragment supplies. The presenter is looked up in
 * onAttach. The layout is inflated in onCreateView, the buttons are wired in onViewCreated, and
 * onStart sets the peek height. Closing by the button and cancelling the dialog both end in
 * onCloseRequested.
 */
package ru.syrivel.lk.apprating.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.fragment_bottom_sheet_dialog_app_rating_feedback_survey.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment
import unnamed.AppRatingPresenter
import unnamed.setOnClick

internal class AppRatingFeedbackSurveyBottomSheetDialogFragment :
    AbsBottomSheetDialogFragment() {

    /**
     * Null until onAttach, and every call on it is a safe call, so a callback before attach
     * reaches no presenter.
     */
    private var listener: AppRatingPresenter<*>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if there is no parent fragment or it is not an AppRatingPresenter.AppRatingOwner, so this
        // sheet must be shown from such a fragment's child fragment manager.
        listener = (parentFragment as AppRatingPresenter.AppRatingOwner).getPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each button closes the sheet before reporting the choice
        appRatingFeedbackCloseButton.setOnClick {
            dismiss()
            listener?.onCloseRequested()
        }
        appRatingLikeButton.setOnClick {
            dismiss()
            listener?.onLikeClicked()
        }
        appRatingDislikeButton.setOnClick {
            dismiss()
            listener?.onDislikeClicked()
        }
    }

    /**
     * super.onStart shows the dialog, so the peek height is set after that and again on every
     * start.
     */
    override fun onStart() {
        super.onStart()
        setPeekHeightToScreen()
    }

    /**
     * Back press or a tap outside cancels the sheet, which is reported the same way as the close
     * button.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onCloseRequested()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(
            R.layout.fragment_bottom_sheet_dialog_app_rating_feedback_survey,
            container,
            false
        )

    interface AppRatingListener {

        fun onLikeClicked()

        fun onDislikeClicked()

        fun onCloseRequested()
    }
}
