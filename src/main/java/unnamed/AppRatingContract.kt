package unnamed

import ru.syrivel.lk.apprating.view.AppRatingFeedbackFormBottomSheetDialogFragment

/**
 * What the app rating sheets ask of their owner's presenter: the survey's answers (a like leads to
 * the store page, a dislike to the feedback form, a close cancels) and the form's submit.
 */
interface AppRatingContract : AppRatingFeedbackFormBottomSheetDialogFragment.FeedbackListener {
    fun openStorePage()
    fun showFeedbackForm()
    fun onFeedbackCancelled()

    fun onLikeClicked() = openStorePage()
    fun onDislikeClicked() = showFeedbackForm()
    fun onCloseRequested() = onFeedbackCancelled()
}
