/*
 * Builds the full-screen map view model through a factory whose initializer reads the arguments
 * and services from providers, then scopes the result to the fragment with ViewModelProvider. The
 * view model receives the session service, map source, markers, location fragment and observing
 * mode taken from the arguments.
 */
package ru.syrivel.lk.map.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.map.argument.DepartmentsFullScreenMapArguments
import ru.syrivel.lk.map.view.DepartmentsFullScreenMapFragment
import unnamed.DepartmentMapViewModel2 as DepartmentsFullScreenMapViewModel
import unnamed.LocationFragment
import unnamed.SessionService
import javax.inject.Provider as ValueProvider
import unnamed.ViewModelFactoryBuilder

object DepartmentsFullScreenMapModule {

    @JvmStatic
    fun provideDepartmentsFullScreenMapViewModel(
        fragment: DepartmentsFullScreenMapFragment,
        eventTracker: ValueProvider<SessionService>,
        args: ValueProvider<DepartmentsFullScreenMapArguments>,
        userLocationLiveData: ValueProvider<LocationFragment>,
    ): DepartmentsFullScreenMapViewModel {
        return ViewModelFactoryBuilder().apply {
            addInitializer(DepartmentsFullScreenMapViewModel::class) {
                val arguments = args.get()
                DepartmentsFullScreenMapViewModel(
                    eventTracker.get(),
                    arguments.source,
                    arguments.markers,
                    userLocationLiveData.get(),
                    arguments.observingMode,
                )
            }
        }.build().let { vmFactory ->
            ViewModelProvider(fragment, vmFactory)[DepartmentsFullScreenMapViewModel::class.java]
        }
    }
}
