/*
 * Builds a VaccinationPresenter for one vaccination. The id and infection type come from the
 * arguments fixed when the factory is constructed, while the six other dependencies are pulled
 * from Provider3 instances only when invoke runs.
 */
package ru.syrivel.lk.vaccinations.details.di

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.vaccinations.details.arguments.VaccinationDetailArguments

import unnamed.AccountHolder
import unnamed.AppointmentAnalyticsScreen
import unnamed.AppointmentSourceProvider
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.ResourceAccess
import unnamed.SessionService
import unnamed.ValueFunction
import unnamed.VaccinationPresenter

class VaccinationPresenterFactory(
    private val arguments: VaccinationDetailArguments,
    private val schedulers: Provider3<AppointmentSourceProvider>,
    private val getVaccinationUseCase: Provider3<AccountHolder>,
    private val sharingViewModelDelegate: Provider3<AppointmentAnalyticsScreen>,
    private val eventTracker: Provider3<SessionService>,
    private val zeroDataFactory: Provider3<DefaultZeroDataFactory>,
    private val vaccinationDetailCellsBuilder: Provider3<ResourceAccess>
) : ValueFunction<OrderedParams, VaccinationPresenter> {

    /**
     * Each call invokes get() on every provider again and passes the results in their declared
     * order after vaccinationId and infectionType; that order must match the VaccinationPresenter
     * constructor.
     */
    override fun invoke(it: OrderedParams) = VaccinationPresenter(
        arguments.vaccinationId,
        arguments.infectionType,
        schedulers.get(),
        getVaccinationUseCase.get(),
        sharingViewModelDelegate.get(),
        eventTracker.get(),
        zeroDataFactory.get(),
        vaccinationDetailCellsBuilder.get()
    )
}
