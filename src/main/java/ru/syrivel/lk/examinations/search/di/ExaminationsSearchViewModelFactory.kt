/*
 * Builds a ViewModelDelegate from three injected providers, taking one value from each provider's
 * get() whenever the factory is invoked.
 */
package ru.syrivel.lk.examinations.search.di

import unnamed.DefaultAnalyticsEvents
import unnamed.OrderedParams
import unnamed.Provider2
import unnamed.SearchPageLoader
import unnamed.SessionService
import unnamed.ViewModelDelegate

class ExaminationsSearchViewModelFactory(
    private val sessionServiceProvider: Provider2<SessionService>,
    private val filterProvider: Provider2<SearchPageLoader>,
    private val pagedDataSourceProvider: Provider2<DefaultAnalyticsEvents>
) : (OrderedParams) -> ViewModelDelegate {

    /**
     * The params argument is not read, so every call gives the same kind of delegate whatever
     * parameters are passed.
     */
    override operator fun invoke(params: OrderedParams): ViewModelDelegate =
        ViewModelDelegate(
            sessionService = sessionServiceProvider.get(),
            filter = filterProvider.get(),
            analyticsEvents = pagedDataSourceProvider.get()
        )

}
