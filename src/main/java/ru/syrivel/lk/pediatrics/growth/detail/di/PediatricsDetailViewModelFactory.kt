/*
 * Builds a PediatricsGrowthDetailViewModel as a one-argument function: the Provider3 dependencies
 * are fetched with get() on each call, while the other dependencies are passed as the same held
 * instances every time.
 */
package ru.syrivel.lk.pediatrics.growth.detail.di

import kotlin.jvm.internal.Lambda
import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthDetailArgument
import unnamed.AppointmentSourceProvider
import unnamed.GetSelectedEhrUseCase
import unnamed.PediatricsGrowthDetailViewModel
import unnamed.Provider3
import unnamed.RepositoryHolder
import unnamed.SessionService
import unnamed.PediatricsGrowthUpdateUseCase
import unnamed.PediatricsGrowthRemoveUseCase
import unnamed.ItemWrapper
import unnamed.ThrowableMapper
import unnamed.ExceptionMessageMapper
import unnamed.PediatricsGrowthCreateUseCase
import unnamed.OrderedParams

/**
 * Each invoke creates a new view model instance.
 */
class PediatricsDetailViewModelFactory(
    private val schedulers: Provider3<AppointmentSourceProvider>, private val measureRepo: PediatricsGrowthCreateUseCase,
    private val appointmentsRepo: PediatricsGrowthUpdateUseCase, private val formatter: PediatricsGrowthRemoveUseCase,
    private val snackBarHelper: ItemWrapper, private val resourcesProvider: RepositoryHolder, private val router: GetSelectedEhrUseCase,
    private val argumentProvider: Provider3<PediatricsGrowthDetailArgument>,
    private val errorMessageFactory: Provider3<ExceptionMessageMapper>, private val eventTracker: Provider3<SessionService>
) : Lambda<PediatricsGrowthDetailViewModel>(1), (OrderedParams) -> PediatricsGrowthDetailViewModel {
    /**
     * The OrderedParams argument is not used; the result depends only on the constructor's
     * dependencies.
     */
    override fun invoke(it: OrderedParams): PediatricsGrowthDetailViewModel {
        // Arguments are positional, so their order must match the view model constructor's
        // parameter order.
        return PediatricsGrowthDetailViewModel(
            schedulers.get(),
            measureRepo,
            appointmentsRepo,
            formatter,
            snackBarHelper,
            resourcesProvider,
            router,
            argumentProvider.get(),
            errorMessageFactory.get() as ThrowableMapper,
            eventTracker.get()
        )
    }
}
