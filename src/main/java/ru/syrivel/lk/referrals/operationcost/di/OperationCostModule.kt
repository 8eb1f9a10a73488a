/*
 * Supplies the operation-cost screen's view model: a factory whose initializer injects the event
 * tracker is handed to a ViewModelProvider scoped to the fragment.
 */
package ru.syrivel.lk.referrals.operationcost.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.referrals.operationcost.view.OperationCostFragment
import unnamed.SessionService as EventTracker
import unnamed.OperationCostViewModel
import unnamed.ViewModelFactoryBuilder

object OperationCostModule {

    @JvmStatic
    fun provideOperationCostViewModel(
        fragment: OperationCostFragment,
        eventTracker: EventTracker,
    ): OperationCostViewModel {
        return ViewModelFactoryBuilder().apply {
            // The provider calls this initializer only when the fragment has no stored instance,
            // so later calls reuse the existing view model.
            addInitializer(OperationCostViewModel::class) {
                OperationCostViewModel(
                    eventTracker = eventTracker,
                )
            }
        }.build().let { viewModelFactory ->
            ViewModelProvider(fragment, viewModelFactory).get(OperationCostViewModel::class.java)
        }
    }
}
