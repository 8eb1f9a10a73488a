/*
 * Builds a FilterViewModel when invoked, using the injected analytics-screen provider and the
 * sort-delegate provider; the single argument is ignored.
 */
package ru.syrivel.lk.vaccinations.list.di

import unnamed.AppointmentAnalyticsScreen
import unnamed.FilterViewModel
import unnamed.OrderedParams
import unnamed.Provider2
import unnamed.Provider3
import unnamed.VaccinationsSortViewModelDelegate

internal class ProvideVaccinationsListViewModuleLambda(
    private val sharingViewModelDelegate: Provider3<AppointmentAnalyticsScreen>,
    private val sortablePagedListViewModelDelegate: Provider3<VaccinationsSortViewModelDelegate>,

    ) : (Any?) -> FilterViewModel {

    override fun invoke(p1: Any?): FilterViewModel {
        // Both providers are queried on every invocation, so whether instances are reused depends
        // on the providers.
        val sharingViewModelDelegate = sharingViewModelDelegate.get()
        val sortablePagedListViewModelParams = sortablePagedListViewModelDelegate.get()

        return FilterViewModel(
            sharingViewModelDelegate,
            sortablePagedListViewModelParams
        )
    }

}
