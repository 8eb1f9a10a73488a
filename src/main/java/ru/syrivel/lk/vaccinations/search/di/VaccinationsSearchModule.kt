/*
 * Supplies the vaccination search screen's CombinedViewModel, scoped to the fragment through
 * ViewModelProvider with a factory that holds one initializer. The three providers are read only
 * inside that initializer, so their get calls run only when the provider creates a new instance
 * for this fragment.
 */
package ru.syrivel.lk.vaccinations.search.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.vaccinations.search.view.VaccinationsSearchFragment
import unnamed.AppointmentAnalyticsScreen
import unnamed.CombinedViewModel
import unnamed.SessionService as EventTracker
import unnamed.Provider3
import unnamed.RecallSearchPagingDelegate
import unnamed.ViewModelFactoryBuilder

object VaccinationsSearchModule {
    @JvmStatic
    fun provideVaccinationsSearchViewModel(
        fragment: VaccinationsSearchFragment,
        eventTracker: Provider3<EventTracker>,
        searchViewModelDelegate: Provider3<RecallSearchPagingDelegate>,
        sharingViewModelDelegate: Provider3<AppointmentAnalyticsScreen>
    ): CombinedViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelFactoryBuilder().apply {
                addInitializer(CombinedViewModel::class) {
                    val eventTrackerValue = eventTracker.get()
                    val searchDelegate = searchViewModelDelegate.get()
                    val sharingDelegate = sharingViewModelDelegate.get()
                    // The constructor takes the sharing delegate before the search delegate, which
                    // is the reverse of this method's parameter order.
                    CombinedViewModel(
                        eventTrackerValue,
                        sharingDelegate,
                        searchDelegate)
                }
            }.build()
        )[CombinedViewModel::class.java]
    }
}
