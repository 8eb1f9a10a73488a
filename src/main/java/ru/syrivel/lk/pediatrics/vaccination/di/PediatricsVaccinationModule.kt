/*
 * Builds the vaccination screen's view model through a ViewModelProvider scoped to the given
 * fragment. A factory with a single initializer takes one dependency from each of the two
 * providers passed in.
 */
package ru.syrivel.lk.pediatrics.vaccination.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.pediatrics.vaccination.view.PediatricsVaccinationFragment
import unnamed.PediatricsVaccinationViewModel
import unnamed.Provider3
import unnamed.ServiceProvider
import unnamed.SessionService
import unnamed.ViewModelFactoryBuilder

object PediatricsVaccinationModule {

    @JvmStatic
    fun provideViewModel(
        fragment: PediatricsVaccinationFragment,
        selectedEhrAppointmentDataProviderFabric: Provider3<*>,
        eventTracker: Provider3<*>,
    ): PediatricsVaccinationViewModel {
        // The provider keeps instances in the fragment's store, so the initializer runs only when
        // none exists yet. Later calls return the stored view model.
        return ViewModelProvider(
            fragment,
            ViewModelFactoryBuilder().apply {
                addInitializer(
                    PediatricsVaccinationViewModel::class
                ) {
                    // The eventTracker provider supplies the SessionService and the other provider
                    // supplies the ServiceProvider; either cast throws ClassCastException if its
                    // provider yields another type.
                    PediatricsVaccinationViewModel(
                        eventTracker.get() as SessionService,
                        selectedEhrAppointmentDataProviderFabric.get() as ServiceProvider,
                    )
                }
            }.build()
        ).get(PediatricsVaccinationViewModel::class.java)
    }

}
