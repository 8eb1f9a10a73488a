/*
 * Builds the decisions search view model by registering an initializer that pulls its three
 * dependencies from their providers. It then asks a ViewModelProvider scoped to the fragment for
 * the instance, so a view model the fragment already holds is reused instead of rebuilt.
 */
package ru.syrivel.lk.decisions.search.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.decisions.search.view.DecisionsSearchFragment

import unnamed.ClinicPagedSearchDelegate
import unnamed.DecisionsSearchViewModel
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.ScreenAnalytics
import unnamed.SessionService
import unnamed.ViewModelFactoryBuilder

object DecisionsSearchModule {

    @JvmStatic
    fun provideDecisionsSearchViewModel(
        fragment: DecisionsSearchFragment,
        eventTracker: Provider3<SessionService>,
        searchViewModelDelegate: Provider3<ClinicPagedSearchDelegate>,
        sharingViewModelDelegate: Provider3<ScreenAnalytics>
    ): DecisionsSearchViewModel {
        val factoryBuilder = ViewModelFactoryBuilder()
        // The providers are read inside the initializer, so each get() runs only when the view
        // model is first created for this fragment.
        factoryBuilder.addInitializer(DecisionsSearchViewModel::class) { _ ->
            val tracker = eventTracker.get()
            val searchDelegate = searchViewModelDelegate.get()
            val sharingDelegate = sharingViewModelDelegate.get()
            DecisionsSearchViewModel(
                tracker,
                sharingDelegate,
                searchDelegate
            )
        }
        return ViewModelProvider(
            fragment,
            factoryBuilder.build()
        )[DecisionsSearchViewModel::class.java]
    }

}
