/*
 * Builds a PinCodeViewModel3 by calling get on six injected providers, then passing the results to
 * its constructor. Whether the dependencies are shared between view models depends on what those
 * providers return.
 */
package ru.syrivel.lk.pincode.change.di

import unnamed.AppointmentSourceProvider
import unnamed.MessageSourceHolder
import unnamed.PayloadHolder2
import unnamed.PinCodeViewModel3
import unnamed.PinHasher
import unnamed.Provider3
import unnamed.JiHolder
import unnamed.ResourceProvider

internal class ChangePinCodeViewModelFactory(
    private val appointmentSourceProvider: Provider3<AppointmentSourceProvider>,
    private val pinStorageProvider: Provider3<ResourceProvider>,
    private val pinCodeProvider: Provider3<MessageSourceHolder>,
    private val resourcesProvider: Provider3<PinHasher>,
    private val useCaseProvider: Provider3<PayloadHolder2>,
    private val routerProvider: Provider3<JiHolder>
) : (Any?) -> PinCodeViewModel3 {

    /**
     * The argument is never read. Each call constructs a new view model from freshly requested
     * dependencies.
     */
    override fun invoke(ordered: Any?): PinCodeViewModel3 {
        // Providers are resolved in declaration order, before the view model is built.
        val appointmentSource = appointmentSourceProvider.get()
        val pinStorage = pinStorageProvider.get()
        val pinCode = pinCodeProvider.get()
        // The pinCode value is passed last, after the router, even though it is resolved third, so
        // argument order must follow the constructor and not the field order.
        return PinCodeViewModel3(
            appointmentSource,
            pinStorage,
            resourcesProvider.get(),
            useCaseProvider.get(),
            routerProvider.get(),
            pinCode
        )
    }
}
