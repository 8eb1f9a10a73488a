/*
 * Builds a CreatePinCodeViewModel each time it is invoked, taking a value from each of its eight
 * Provider3 dependencies and ignoring the input argument. From the screen arguments it keeps only
 * activationSource.
 */
package ru.syrivel.lk.pincode.create.di

import ru.syrivel.lk.pincode.create.model.CreatePinCodeViewModel
import ru.syrivel.lk.pincode.create.view.CreatePinCodeArguments

import unnamed.AppointmentSourceProvider
import unnamed.FingerprintFlowFactory
import unnamed.MessageSourceHolder
import unnamed.PayloadHolder2
import unnamed.PinHasher
import unnamed.Provider3
import unnamed.ResourceProvider
import unnamed.SessionService
import unnamed.ValueFunction

class PinCodeViewModelCreator(
    private val appointmentSourceProvider: Provider3<AppointmentSourceProvider>,
    private val sessionServiceProvider: Provider3<SessionService>,
    private val resourceProvider: Provider3<ResourceProvider>,
    private val messageSourceHolderProvider: Provider3<MessageSourceHolder>,
    private val fingerprintFlowFactoryProvider: Provider3<FingerprintFlowFactory>,
    private val argsProvider: Provider3<CreatePinCodeArguments>,
    private val pinHasherProvider: Provider3<PinHasher>,
    private val payloadHolderProvider: Provider3<PayloadHolder2>
) : ValueFunction<Any?, CreatePinCodeViewModel> {

    /**
     * The input is unused, and each call constructs a new view model.
     */
    override fun invoke(input: Any?): CreatePinCodeViewModel {
        val appointmentSource = appointmentSourceProvider.get()
        val sessionService = sessionServiceProvider.get()
        // This local shadows the resourceProvider field, so below this line the name means the
        // fetched value.
        val resourceProvider = resourceProvider.get()
        val messageSourceHolder = messageSourceHolderProvider.get()
        val fingerprintFlowFactory = fingerprintFlowFactoryProvider.get()
        // Only activationSource is kept, and the other argument fields never reach the view model.
        val source = argsProvider.get().activationSource
        val pinHasher = pinHasherProvider.get()
        val payloadHolder2 = payloadHolderProvider.get()
        // The arguments are positional and in a different order from the providers above, so any
        // change must follow the view model's constructor parameter order.
        return CreatePinCodeViewModel(
            appointmentSource,
            resourceProvider,
            pinHasher,
            payloadHolder2,
            sessionService,
            messageSourceHolder,
            fingerprintFlowFactory,
            source
        )
    }

}
