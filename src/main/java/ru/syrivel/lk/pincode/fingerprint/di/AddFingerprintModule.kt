/*
 * Builds the fingerprint activation view model for an add-fingerprint fragment, kept in that
 * fragment's view model store. Each dependency arrives as a provider and is resolved only inside
 * the factory initializer.
 */
package ru.syrivel.lk.pincode.fingerprint.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.pincode.fingerprint.view.AddFingerprintArguments
import ru.syrivel.lk.pincode.fingerprint.view.AddFingerprintFragment
import unnamed.SessionService as EventTracker
import unnamed.FingerprintActivateFragmentScope
import unnamed.FingerprintActivationViewModel
import unnamed.FingerprintFlowFactory
import unnamed.Provider
import unnamed.SchedulerProvider
import unnamed.ViewModelFactoryBuilder

object AddFingerprintModule {

  @JvmStatic
  fun provideViewModel(
    schedulers: Provider<SchedulerProvider>,
    fragment: AddFingerprintFragment,
    eventTracker: Provider<EventTracker>,
    fingerprintManager: Provider<FingerprintFlowFactory>,
    fingerprintArgs: Provider<AddFingerprintArguments>,
    enableFingerprintUseCase: Provider<FingerprintActivateFragmentScope>
  ): FingerprintActivationViewModel {
    val factory = ViewModelFactoryBuilder()
        .addInitializer(FingerprintActivationViewModel::class) {
          // Runs only when the fragment's store holds no FingerprintActivationViewModel yet.
          // Otherwise the existing instance is returned and none of these providers is called.
          FingerprintActivationViewModel(
              schedulers = schedulers.get(),
              eventTracker = eventTracker.get(),
              fingerprintManager = fingerprintManager.get(),
              source = fingerprintArgs.get().source,
              enableFingerprintUseCase = enableFingerprintUseCase.get()
          )
        }
        .build()

    return ViewModelProvider(fragment, factory)[FingerprintActivationViewModel::class.java]
  }
}
