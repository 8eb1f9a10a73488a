/*
 * Logs a dashboard banner close with its description, then closes the banner by id through the
 * repository asynchronously.
 */
package ru.syrivel.lk.dashboard.view

import io.reactivex.internal.observers.CallbackCompletableObserver
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import unnamed.CompletionAction
import unnamed.ViewModelErrorConsumer

internal class DashboardFragmentOnViewCreated26(
    private val receiver: DashboardFragment,
) : (Long, String) -> Unit {

    override fun invoke(bannerId: Long, description: String) {
        receiver.viewModel.surveyUseCase.track(
            AnalyticsEventsFactory.configBannerClosed(description, AnalyticsEventsFactory.ConfigurableBannersFromSource.DASHBOARD)
        )
        val viewModel = receiver.viewModel
        // The close work runs on referralSource and results arrive on appointmentSource; nothing
        // runs until the subscribe call below.
        val completable = viewModel.configurableBannerCloseUseCase.repository.close(bannerId)
            .subscribeOn(viewModel.schedulers.referralSource)
            .observeOn(viewModel.schedulers.appointmentSource)
        // first argument handles errors, second handles completion
        val observer = CallbackCompletableObserver(ViewModelErrorConsumer(1, viewModel), CompletionAction(1))
        completable.subscribe(observer)
        // The observer is passed to untilCleared, which ties the subscription to the view model
        // rather than to this fragment.
        viewModel.untilCleared(observer)
    }
}
