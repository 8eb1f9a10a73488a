/*
 * Builds a DashboardViewModel on demand by implementing the function type (OrderedParams) ->
 * DashboardViewModel, so the creator can be handed wherever such a factory lambda is expected.
 * Each call to invoke first resolves ten Provider3 dependencies, then reads whether the default
 * notification channel is enabled, then passes these results and the instances held directly in
 * the constructor into the view model. Because the notification check uses the dashboard
 * fragment's context, the fragment must be attached whenever the factory is called.
 */
package ru.syrivel.lk.dashboard.di

import ru.syrivel.lk.common.activity.results.permissions.notifications.isDefaultChannelEnabled
import ru.syrivel.lk.common.medicalinfo.delegates.MedicalResultEventDelegate
import ru.syrivel.lk.dashboard.model.DashboardViewModel
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.dashboard.view.adapter.builders.DashboardCellsBuilder
import unnamed.AbTestingHolder
import unnamed.AnalyticsTracker
import unnamed.AppointmentRepositoryWrapper
import unnamed.AppointmentScreen
import unnamed.AppointmentSourceProvider
import unnamed.BannerPresenter
import unnamed.BoxedValue
import unnamed.ConfigurableBannerGetUseCase
import unnamed.ConversationHolder
import unnamed.DashboardBannerStore
import unnamed.PagedEhrDelegate
import unnamed.FeatureTogglesHolder
import unnamed.IsShowVrtInfoUseCase
import unnamed.OnActionListener
import unnamed.PagedInfectionsProvider
import unnamed.PayloadHolder
import unnamed.Provider3
import unnamed.RepositoryHolder2
import unnamed.SurveyListNeedUpdateStorage
import unnamed.ResultHolder
import unnamed.ResultPair
import unnamed.ScreenDependencies
import unnamed.DashboardEcoSetCollapseStateUseCase
import unnamed.GetSurveyAppointmentsUseCase
import unnamed.SessionHolder
import unnamed.EventTracker
import unnamed.SubscribeOnUseCase
import unnamed.ValueWrapper7
import unnamed.OrderedParams

/**
 * Dependencies come in two kinds: Provider3 wrappers, which are resolved with get() on every
 * invoke call, and plain instances, which are kept for the creator's lifetime and passed to each
 * view model as they are.
 */
internal class DashboardViewModelCreator(
    private val appointmentSourceProvider: Provider3<AppointmentSourceProvider>,
    private val profileProvider: Provider3<EventTracker>,
    private val settingsProvider: Provider3<PagedEhrDelegate>,
    private val ordersProvider: Provider3<AppointmentRepositoryWrapper>,
    private val cellsBuilderProvider: Provider3<DashboardCellsBuilder>,

    private val balanceProvider: Provider3<AppointmentScreen>,
    private val tariffProvider: Provider3<PagedInfectionsProvider>,
    private val contractsProvider: Provider3<AnalyticsTracker>,
    private val notificationsProvider: Provider3<AbTestingHolder>,
    private val documentsProvider: Provider3<ResultHolder>,

    private val medicalResultDelegate: MedicalResultEventDelegate,

    private val preferences: BannerPresenter,
    private val dashboardFragment: DashboardFragment,
    private val resultProvider: SurveyListNeedUpdateStorage,
    private val analyticsTracker: DashboardBannerStore,
    private val resultHandler: RepositoryHolder2,
    private val logger: ConfigurableBannerGetUseCase,
    private val surveyList: ValueWrapper7,
    private val configStore: DashboardEcoSetCollapseStateUseCase,

    private val featureFlags: PayloadHolder,
    private val boxedValue: BoxedValue,
    private val errorMapper: ConversationHolder,
    private val database: ScreenDependencies,
    private val accountStore: GetSurveyAppointmentsUseCase,
    private val sessionCache: IsShowVrtInfoUseCase,
    private val eventBus: SessionHolder,
    private val addressProvider: FeatureTogglesHolder,
    private val router: ResultPair,

    private val timeProvider: OnActionListener,
    private val subscribeOnUseCase: SubscribeOnUseCase
) : (OrderedParams) -> DashboardViewModel {
    // The args parameter is never read, so every call builds the view model the same way whatever
    // OrderedParams it receives. Each call constructs a new DashboardViewModel.
    override fun invoke(args: OrderedParams): DashboardViewModel {
        // Dependencies are resolved in this order before the view model is built
        val appointmentSource = appointmentSourceProvider.get()
        val session = profileProvider.get()
        // requireContext throws IllegalStateException when the fragment is not attached, so invoke
        // must run while the fragment has a context. The flag is read once, when the view model is
        // built. If the user changes notification settings later, the value already passed in
        // stays the same.
        val hasNotificationsEnabled = isDefaultChannelEnabled(dashboardFragment
            .requireContext())
        val ehrListPresenter = settingsProvider.get()
        val appointmentRepository = ordersProvider.get()
        val cellsBuilder = cellsBuilderProvider.get()
        val appointmentScreen = balanceProvider.get()
        val pagedInfectionsProvider = tariffProvider.get()
        val contractsTracker = contractsProvider.get()
        val abTestingHolder = notificationsProvider.get()
        val resultHolder = documentsProvider.get()

        // The arguments are positional, so their order must match DashboardViewModel's constructor
        // and not the order of this class's fields or of the get() calls above. For example,
        // appointmentScreen is passed first even though its provider is resolved sixth. If two
        // neighbouring parameters share a type, swapping them would still compile.
        return DashboardViewModel(
            appointmentScreen,
            resultProvider,
            hasNotificationsEnabled,
            appointmentSource,
            session,
            ehrListPresenter,
            appointmentRepository,
            cellsBuilder,
            analyticsTracker,
            boxedValue,
            accountStore,
            configStore,
            featureFlags,
            timeProvider,
            addressProvider,
            pagedInfectionsProvider,
            contractsTracker,
            abTestingHolder,
            resultHolder,
            subscribeOnUseCase,
            sessionCache,
            eventBus,
            database,
            preferences,
            router,
            errorMapper,
            resultHandler,
            medicalResultDelegate,
            logger,
            surveyList
        )
    }
}
