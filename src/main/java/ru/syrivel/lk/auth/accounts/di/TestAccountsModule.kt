/*
 * Creates the ScheduleViewModel for TestAccountsFragment, scoped to that fragment, using a factory
 * that builds it from the scheduler and accounts use case providers.
 */
package ru.syrivel.lk.auth.accounts.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.auth.accounts.view.TestAccountsFragment
import unnamed.AppointmentSourceProvider
import unnamed.Provider3
import unnamed.GetAccountsUseCase
import unnamed.ScheduleViewModel
import unnamed.ViewModelFactoryBuilder

object TestAccountsModule {

    @JvmStatic
    fun provideViewModel(fragment: TestAccountsFragment,
                          schedulers: Provider3<AppointmentSourceProvider>,
                         getAccountsUseCase: Provider3<GetAccountsUseCase>): ScheduleViewModel{

        // ViewModelProvider asks the factory only when the fragment's store has no
        // ScheduleViewModel yet. Later calls return the retained instance, and no new dependencies
        // are taken from the providers.
        return ViewModelFactoryBuilder()
            .apply {
                addInitializer(ScheduleViewModel::class){
                    ScheduleViewModel(
                        schedulers.get(),
                        getAccountsUseCase.get()
                    )
                }
            }
            .build()
            .let { ViewModelProvider(fragment, it) }
            .get(ScheduleViewModel::class.java)
    }

}
