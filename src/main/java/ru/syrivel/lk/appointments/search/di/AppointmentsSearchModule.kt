/*
 * Gets the search screen's MedicalViewModelImpl through a ViewModelProvider scoped to the
 * fragment. The factory's initializer builds the view model from the two providers.
 */
package ru.syrivel.lk.appointments.search.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.appointments.search.view.AppointmentsSearchFragment

import unnamed.MedicalViewModelImpl
import unnamed.ProductsPagedSearchDelegate
import unnamed.Provider2
import unnamed.SessionService

object AppointmentsSearchModule {
    @JvmStatic
    fun provideAppointmentsSearchViewModel(
        fragment: AppointmentsSearchFragment,
        eventTracker: Provider2<SessionService>,
        searchViewModelDelegate: Provider2<ProductsPagedSearchDelegate>
    ) = ViewModelProvider(
        fragment,
        viewModelFactory {
            // This runs only when the fragment's ViewModelStore has no MedicalViewModelImpl yet,
            // so both get() calls happen only then. Later calls return the stored instance, for
            // example after a configuration change.
            initializer {
                MedicalViewModelImpl(
                    eventTracker.get(),
                    searchViewModelDelegate.get()
                )
            }
        }
    ).get(MedicalViewModelImpl::class.java)
}
