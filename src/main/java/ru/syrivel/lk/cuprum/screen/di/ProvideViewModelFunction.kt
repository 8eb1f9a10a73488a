/*
 * Supplies a factory function that constructs CuprumBannersViewModel from five dependencies
 * captured once at construction, so callers can create the view model on demand.
 */
package ru.syrivel.lk.cuprum.screen.di

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import unnamed.AppointmentSourceProvider
import unnamed.BannerPresenter
import unnamed.CuprumBannerMapper
import unnamed.CuprumBannersViewModel
import unnamed.EhrSelectionObserver
import unnamed.OrderedParams

// Builds the view model from the captured dependencies; the parameters are ignored.
internal class ProvideViewModelFunction(
    private val appointmentSourceProvider: AppointmentSourceProvider,
    private val router: BannerPresenter,
    private val resources: CuprumBannerMapper,
    private val zeroDataProvider: DefaultZeroDataFactory,
    private val interactor: EhrSelectionObserver
) : (OrderedParams) -> CuprumBannersViewModel{
    /**
     * Every call builds a new view model, yet all of them share the same captured dependency
     * objects.
     */
    override fun invoke(it: OrderedParams): CuprumBannersViewModel {
        // Arguments are positional, so their order must follow the constructor's parameter order.
        return CuprumBannersViewModel(
            appointmentSourceProvider,
            router,
            resources,
            zeroDataProvider,
            interactor,
        )
    }

}
