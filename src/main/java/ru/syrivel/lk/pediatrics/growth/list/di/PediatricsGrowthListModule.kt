/*
 * Supplies the growth-list screen's view model by building a factory with one initializer for
 * PediatricGrowthViewModel and resolving it through the fragment's ViewModelProvider, so the
 * instance lives in that fragment's store.
 */
package ru.syrivel.lk.pediatrics.growth.list.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.pediatrics.growth.list.view.PediatricsGrowthListFragment
import unnamed.AppointmentSourceProvider
import unnamed.AppointmentUseCase
import unnamed.GrowthCellBuilder
import unnamed.PediatricGrowthViewModel
import unnamed.Provider
import unnamed.RecordFactory
import unnamed.SessionService
import unnamed.ViewModelFactoryBuilder

object PediatricsGrowthListModule {

    @JvmStatic
    fun providePediatricsListViewModel(
        fragment: PediatricsGrowthListFragment,
        schedulers: Provider<AppointmentSourceProvider>,
        pediatricsGrowthGetAllRecordsUseCase: Provider<AppointmentUseCase>,
        eventTracker: Provider<SessionService>,
        cellBuilder: Provider<GrowthCellBuilder>,
        selectedEhrAppointmentDataProviderFabric: Provider<RecordFactory>
    ): PediatricGrowthViewModel {
        val factory = ViewModelFactoryBuilder().apply {
            // The Provider.get calls sit inside the lambda, so each dependency is resolved when
            // the lambda is invoked, not when it is registered.
            addInitializer(PediatricGrowthViewModel::class) {
                PediatricGrowthViewModel(
                    schedulers.get(),
                    pediatricsGrowthGetAllRecordsUseCase.get(),
                    eventTracker.get(),
                    cellBuilder.get(),
                    selectedEhrAppointmentDataProviderFabric.get()
                )
            }
        }.build()
        // ViewModelProvider returns the instance already held in the fragment's store if there is
        // one, and uses the factory only when there is none.
        return ViewModelProvider(fragment, factory).get(PediatricGrowthViewModel::class.java)
    }
}
