/*
 * Builds a factory for DecisionsListViewModel. The returned lambda ignores its argument and calls
 * get() on both Provider3 instances each time it runs, and it hands the same eventsDelegate to
 * every view model it creates.
 */
package ru.syrivel.lk.decisions.list.di

import ru.syrivel.lk.common.medicalinfo.delegates.MedicalResultEventDelegate
import ru.syrivel.lk.decisions.list.model.DecisionsListViewModel

import unnamed.DecisionsSortedListDelegate
import unnamed.InstanceProvider
import unnamed.Provider3
import unnamed.ScreenAnalytics

class DecisionsListModule {

    /**
     * Nothing is constructed here; the providers are read only when the lambda is invoked.
     */
    fun provideDecisionsListViewModule(
        sharingViewModelDelegate: Provider3<ScreenAnalytics>,
        sortablePagedListViewModelDelegate: Provider3<DecisionsSortedListDelegate>,
        eventsDelegate: MedicalResultEventDelegate,
    ): (Any?) -> DecisionsListViewModel = {
        DecisionsListViewModel(
            screenAnalytics = sharingViewModelDelegate.get(),
            sortablePagedListViewModel = sortablePagedListViewModelDelegate.get(),
            eventsDelegate = eventsDelegate,
        )
    }
}
