/*
 * Factory that builds an AnalyzesListViewModel from its three dependencies each time it is invoked
 * with OrderedParams.
 */
package ru.syrivel.lk.analyzes.list.di

import ru.syrivel.lk.analyzes.list.model.AnalyzesListViewModel
import ru.syrivel.lk.common.medicalinfo.delegates.MedicalResultEventDelegate

import unnamed.AnalyticsEventsProvider
import unnamed.AnalyzesListController
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.ValueFunction

class AnalyzesListViewModelProvider(
    private val sharingViewModelDelegate: Provider3<AnalyticsEventsProvider>,
    private val sortablePagedListViewModelDelegate: Provider3<AnalyzesListController>,
    private val medicalResultEventDelegate: MedicalResultEventDelegate
) : ValueFunction<OrderedParams, AnalyzesListViewModel> {
    /**
     * Both providers are asked through get() on every call, while the same
     * medicalResultEventDelegate instance goes into each view model built.
     */
    override fun invoke(it: OrderedParams): AnalyzesListViewModel = AnalyzesListViewModel(
        sharingViewModelDelegate.get(),
        sortablePagedListViewModelDelegate.get(),
        medicalResultEventDelegate
    )
}
