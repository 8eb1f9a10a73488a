/*
 * Builds a PaymentsListViewModel each time it is invoked. Every call asks each of the ten
 * Provider3 fields for its instance. It combines those with the values fixed at construction and
 * with the optional result taken from the list arguments.
 */
package ru.syrivel.lk.payments.list.di

import ru.syrivel.lk.domain.manzana.usecases.LoyaltyFlagSingleFactory
import ru.syrivel.lk.domain.payments.PaymentExternalResult
import ru.syrivel.lk.payments.list.arguments.PaymentsListArguments
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel
import unnamed.AnalyticsTracker
import unnamed.ApiHolder
import unnamed.AppointmentSourceProvider
import unnamed.DynamicOnboardingController
import unnamed.ExceptionMessageMapper
import unnamed.PagedEhrDelegate
import unnamed.FeatureTogglesHolder
import unnamed.OnActionListener
import unnamed.OrderedParams
import unnamed.PaymentsInvoiceMapper
import unnamed.PaymentsZeroDataView
import unnamed.PayloadHolder4
import unnamed.ResultPair
import unnamed.Provider3
import unnamed.ServiceNameResolver
import unnamed.Session2
import unnamed.SessionService
import unnamed.ValueFunction
import unnamed.ValueHolder10
import unnamed.ValueHolder21

/**
 * Holding providers instead of instances moves their lookup to each invoke call. The other
 * constructor values are shared by every view model this lambda creates.
 */
internal class ProvidePaymentsListViewModelLambda(
    private val provideAppointmentsDataSource: Provider3<AppointmentSourceProvider>,
    private val provideSessionService: Provider3<SessionService>,
    private val provideEhrListPresenter: Provider3<PagedEhrDelegate>,
    private val providePaymentsListRouter: Provider3<PayloadHolder4>,
    private val providePaymentsListState: Provider3<ValueHolder21>,
    private val provideResources: Provider3<ServiceNameResolver>,
    private val providePaymentsListSetting: Provider3<PaymentsZeroDataView>,
    private val providePaymentsListAnalytic: Provider3<PaymentsInvoiceMapper>,
    private val provideEhrRepo: Provider3<OnActionListener>,
    private val provideSession: Provider3<Session2>,
    private val arguments: PaymentsListArguments?,
    private val appointmentsExceptionMessageMapper: ExceptionMessageMapper,
    private val featureToggles: FeatureTogglesHolder,
    private val apiPollingHolder: ApiHolder,
    private val manzanaUseCase: LoyaltyFlagSingleFactory,
    private val schedulerProvider: AnalyticsTracker,
    private val dispatcherProvider: ResultPair,
    private val clock: ValueHolder10,
    private val logger: DynamicOnboardingController
) : ValueFunction<OrderedParams, Any> {
    /**
     * The params argument is not read, and callers get the view model typed only as Any.
     */
    override fun invoke(params: OrderedParams): Any {
        // Providers are resolved in field order before the constructor call, which does not match
        // the order of the view model's parameters.
        val dataSource: AppointmentSourceProvider = provideAppointmentsDataSource.get()
        val sessionService: SessionService = provideSessionService.get()
        val presenter: PagedEhrDelegate = provideEhrListPresenter.get()
        val router: PayloadHolder4 = providePaymentsListRouter.get()
        val state: ValueHolder21 = providePaymentsListState.get()
        val resources: ServiceNameResolver = provideResources.get()
        val paymentsSetting: PaymentsZeroDataView = providePaymentsListSetting.get()
        val analytic: PaymentsInvoiceMapper = providePaymentsListAnalytic.get()
        val cache: OnActionListener = provideEhrRepo.get()
        val session: Session2 = provideSession.get()
        // Null when no arguments were supplied or when they hold no result; it becomes the view
        // model's last constructor argument.
        val result: PaymentExternalResult? = arguments?.result
        // Arguments are positional and follow the view model's signature, not the field order.
        // State comes first, and the exception mapper sits between dataSource and sessionService,
        // so any reordering must track PaymentsListViewModel's parameters.
        return PaymentsListViewModel(
            state,
            dataSource,
            appointmentsExceptionMessageMapper,
            sessionService,
            presenter,
            router,
            resources,
            paymentsSetting,
            analytic,
            cache,
            session,
            featureToggles,
            apiPollingHolder,
            manzanaUseCase,
            schedulerProvider,
            dispatcherProvider,
            clock,
            logger,
            result
        )
    }
}
