/*
 * Creates the deposit details view model for a fragment. A factory is built whose only initializer
 * constructs DepositDetailsViewModel from the three injected dependencies, and a ViewModelProvider
 * scoped to the fragment uses that factory.
 */
package ru.syrivel.lk.payments.deposit.details.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.payments.deposit.details.model.DepositDetailsViewModel
import ru.syrivel.lk.payments.deposit.details.view.DepositDetailsFragment

import unnamed.ApiUrlBuilder
import unnamed.EventTracker
import unnamed.SelectedEhrLiveDataProvider
import unnamed.ViewModelFactoryBuilder

object DepositDetailsModule {
    @JvmStatic
    fun provideViewModel(
        fragment: DepositDetailsFragment,
        buildFullApiUrlUseCase: ApiUrlBuilder,
        selectedEhrLiveDataDelegate: SelectedEhrLiveDataProvider,
        eventTracker: EventTracker
    ): DepositDetailsViewModel {
        val factory = ViewModelFactoryBuilder().apply {
            addInitializer(DepositDetailsViewModel::class) {
                DepositDetailsViewModel(buildFullApiUrlUseCase, selectedEhrLiveDataDelegate, eventTracker)
            }
        }.build()

        // ViewModelProvider returns an instance already stored for this fragment if one exists, so
        // the initializer runs only when no DepositDetailsViewModel has been created yet.
        return ViewModelProvider(fragment, factory)[DepositDetailsViewModel::class.java]
    }
}
