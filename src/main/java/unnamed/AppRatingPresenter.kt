/*
 * Presenter for the app-rating prompt, driven by a fragment that is also an AppRatingOwner. Every
 * user action first records an analytics event through eventTracker.setListener. The owner's
 * context opens the store page, and its view lifecycle and child fragment manager show the
 * feedback dialog once the delegate's emailStream delivers an id. submitFeedback sends the text
 * through the delegate's repository and hands the subscription to the delegate's disposables. Both
 * lateinit fields must be assigned before any action runs.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.core.os.bundleOf
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleMap
import ru.syrivel.lk.apprating.common.AppRatingViewModelDelegate
import ru.syrivel.lk.apprating.view.AppRatingFeedbackFormBottomSheetDialogFragment
import ru.syrivel.lk.apprating.view.arguments.AppRatingFeedbackFormBottomSheetArgument
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment

/**
 * The two bounds on T let owner act both as a fragment (context, view lifecycle, child fragments)
 * and as the AppRatingOwner that exposes this presenter.
 */
class AppRatingPresenter<out T> constructor(
    val owner: T
) : AppRatingContract where T : BaseFragment, T : AppRatingPresenter.AppRatingOwner {

    /**
     * Reading this or eventTracker before assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var feedbackDelegate: AppRatingViewModelDelegate
    lateinit var eventTracker: SessionService

    override fun openStorePage() {
        eventTracker.setListener(AnalyticsEventsFactory.ratingLike)
        with(owner.requireContext()) {
            openInStore(packageName)
        }
    }

    override fun showFeedbackForm() {
        val delegate = feedbackDelegate
        val lifecycleOwner = owner.viewLifecycleOwner
        val feedbackFormEvent = delegate.emailStream
        feedbackFormEvent
            .observe(lifecycleOwner, object : Observer<String> {
                override fun onChanged(feedbackId: String?) {
                    feedbackId?.also { id ->
                        eventTracker.setListener(AnalyticsEventsFactory.ratingDislike)
                        AppRatingFeedbackFormBottomSheetArgument(id).also { args ->
                            owner.childFragmentManager.apply {
                                // An existing fragment under the tag is reused; otherwise a new
                                // one is created by reflection, which needs a public no-argument
                                // constructor.
                                val fragmentToShow = findFragmentByTag(
                                    "AppRatingFeedbackFormBottomSheetDialogFragment_TAG"
                                ) ?: AppRatingFeedbackFormBottomSheetDialogFragment::class.java.newInstance()
                                // If the tag holds something other than a DialogFragment, nothing
                                // is shown.
                                if (fragmentToShow is DialogFragment) {
                                    // the dialog is shown only once
                                    if (!fragmentToShow.isAdded) {
                                        // The transaction returned here gets the argument bundle
                                        // and this fragment manager, then adds the dialog under
                                        // the same tag used for the lookup and commits.
                                        prepareDialogTransaction(
                                            fragmentToShow,
                                            bundleOf(
                                                "AppRatingFeedbackFormBottomSheetDialogFragment_ARG_KEY" to
                                                        args
                                            ),
                                            this
                                        )
                                            .add(
                                                fragmentToShow,
                                                "AppRatingFeedbackFormBottomSheetDialogFragment_TAG"
                                            )
                                            .commit()
                                    }
                                }
                            }
                        }
                    }
                    // The observer removes itself after its first value, null included, so each
                    // showFeedbackForm call reacts to at most one emission.
                    feedbackFormEvent
                        .removeObserver(this)
                }
            })

    }

    override fun onFeedbackCancelled() {
        eventTracker
            .setListener(AnalyticsEventsFactory.ratingClose)
    }

    override fun submitFeedback(large: String, comment: String) {
        eventTracker.setListener(AnalyticsEventsFactory.ratingDislikeMessage)
        val delegate = feedbackDelegate
        val request = delegate.sendAppRatingFeedbackUseCase.repository.requestSingle(large, comment)
        // The repository result is mapped, then delivered on the delegate's appointmentSource
        // scheduler.
        val single = SingleMap(request, FeedbackResultMapper(3, delegate))
            .observeOn(delegate.schedulers.appointmentSource)
        // ConsumerSingleObserver takes a success consumer first and an error consumer second.
        val observer = ConsumerSingleObserver(
            CaseDispatcher(2, delegate),
            DispatchingConsumer3(4, delegate)
        )
        single.subscribe(observer)
        // The observer is a Disposable, so the delegate can cancel a pending request when it
        // clears its disposables.
        delegate.addDisposable(observer)
    }

    interface AppRatingOwner { fun getPresenter(): AppRatingPresenter<*> }
}
