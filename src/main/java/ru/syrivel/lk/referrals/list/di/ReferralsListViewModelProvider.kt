/*
 * Builds a ReferralsListViewModel each time this function object is invoked with an OrderedParams
 * value. Four dependencies are held as Provider3 instances and fetched with get() on every call.
 * The other seven are stored once and handed to every view model it builds.
 */
package ru.syrivel.lk.referrals.list.di

import ru.syrivel.lk.referrals.list.model.ReferralsListViewModel
import ru.syrivel.lk.referrals.list.view.builder.ReferralsCellsBuilder
import unnamed.AppointmentSourceProvider
import unnamed.DynamicOnboardingController
import unnamed.EhrIdSource
import unnamed.GetReferralsUseCases
import unnamed.Holder
import unnamed.OnActionListener
import unnamed.OrderedParams
import unnamed.PagedInfectionsProvider
import unnamed.Provider3
import unnamed.RecommendationsPresenter
import unnamed.SessionService
import unnamed.SubscribeOnUseCase

/**
 * Being a private top-level class, it can only be constructed from code in this same file.
 */
private class ReferralsListViewModelProvider(
        private val presenterProvider: Provider3<RecommendationsPresenter>,
        private val modelProvider: Provider3<AppointmentSourceProvider>,
        private val builderProvider: Provider3<ReferralsCellsBuilder>,
        private val dataProvider: Provider3<SessionService>,
        private val config: SubscribeOnUseCase,
        private val resourceHelper: Holder,
        private val analyticsTracker: GetReferralsUseCases,
        private val navigator: EhrIdSource,
        private val formatter: OnActionListener,
        private val scheduler: PagedInfectionsProvider,
        private val errorHandler: DynamicOnboardingController
): Function1<OrderedParams,ReferralsListViewModel> {
    /**
     * Whether repeated calls share presenter, model, builder or data instances depends on what
     * each Provider3's get() returns.
     */
    override fun invoke(it: OrderedParams): ReferralsListViewModel {
        // Providers are resolved in this fixed order before the view model is built
        val presenter = presenterProvider.get()
        val model = modelProvider.get()
        val builder = builderProvider.get()
        val data = dataProvider.get()
        // The arguments are positional and follow a different order from the fetches: model comes
        // first, followed by config and data, then presenter and builder. Swapping two same-typed
        // slots would compile but wire the wrong values.
        return ReferralsListViewModel(
                model,
                config,
                data,
                presenter,
                builder,
                resourceHelper,
                analyticsTracker,
                navigator,
                formatter,
                scheduler,
                errorHandler
        )
    }
}
