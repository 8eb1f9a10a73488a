/*
 * Builds a DisablePinCodeViewModel from six injected providers, as a factory function whose single
 * argument is ignored. Each call runs get() on every provider, so whether instances are shared
 * depends on how those providers are scoped.
 */
package ru.syrivel.lk.pincode.disable.di

import javax.inject.Provider

import unnamed.AppointmentSourceProvider
import unnamed.JiHolder
import unnamed.MessageSourceHolder as ModelHolder
import unnamed.OrderedParams
import unnamed.PayloadHolder2 as PayloadHolder
import unnamed.DisablePinCodeViewModel as PinCodeViewModel
import unnamed.PinHasher
import unnamed.ResourceProvider

/**
 * Implements the function type (Any?) -> PinCodeViewModel, so it can be passed wherever a
 * one-argument view model factory is expected.
 */
internal class DisablePinCodeViewModelCreator(private val appointmentSourceProvider: Provider<AppointmentSourceProvider>,
                                               private val settingsProvider: Provider<ResourceProvider>,
                                               private val validatorProvider: Provider<PinHasher>,
                                               private val sessionStoreProvider: Provider<PayloadHolder>,
                                               private val analyticsProvider: Provider<ModelHolder>,
                                               private val navigatorProvider: Provider<JiHolder>) : (Any?) -> PinCodeViewModel {
    /**
     * The argument is never read, and every call constructs a new view model.
     */
    override fun invoke(it: Any?): PinCodeViewModel {
      // Dependencies are resolved in declaration order, then passed in the view model's parameter order.
      val appointmentSource = appointmentSourceProvider.get()
      val settings = settingsProvider.get()
      val validator = validatorProvider.get()
      val sessionStore = sessionStoreProvider.get()
      val analytics = analyticsProvider.get()
      val navigator = navigatorProvider.get()
      return PinCodeViewModel(appointmentSource, settings, validator, sessionStore, navigator, analytics)
    }
}
