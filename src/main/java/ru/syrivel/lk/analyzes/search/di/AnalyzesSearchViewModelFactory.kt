/*
 * Creates a new ScheduleViewModel2 on each invocation by taking one value from each of three
 * Provider3 instances and passing them to its constructor.
 */
package ru.syrivel.lk.analyzes.search.di

import unnamed.AnalyticsEventsProvider
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.ScheduleViewModel2
import unnamed.SearchResultsDelegate
import unnamed.SessionService

/**
 * Поставщик экземпляров [ScheduleViewModel2]
 */
internal class AnalyzesSearchViewModelFactory(
    private val sessionServiceProvider: Provider3<SessionService>,
    private val analysesSourceProvider: Provider3<SearchResultsDelegate>,
    private val listSourceProvider: Provider3<AnalyticsEventsProvider>
) : (OrderedParams) -> ScheduleViewModel2 {
    override fun invoke(params: OrderedParams): ScheduleViewModel2 {
        val sessionService = sessionServiceProvider.get()
        val searchResultsDelegate = analysesSourceProvider.get()
        val analyticsEventsProvider = listSourceProvider.get()
        // The arguments are passed in the constructor's order (session, analytics provider, search
        // delegate), not the order in which they were fetched.
        return ScheduleViewModel2(
            sessionService,
            analyticsEventsProvider,
            searchResultsDelegate
        )
    }

}
