package ru.syrivel.lk.addmedcard.documents.proxy.di

import unnamed.AddMedCardViewModel
import unnamed.AppointmentSourceProvider
import unnamed.MediaStoreSaver
import unnamed.OrderedParams
import unnamed.ResourceProvider
import unnamed.StateHolder10
import unnamed.ValueFunction

internal class AddMedCardViewModelFactory(
    private val appointmentSourceProvider: AppointmentSourceProvider,
    private val documentRepository: StateHolder10,
    private val proxyRepository: MediaStoreSaver,
    private val cardStore: ResourceProvider,
) : ValueFunction<AddMedCardViewModel> {

    /**
     * The params argument is never read, so every call builds a fresh view model over the same
     * four injected dependencies.
     */
    override fun invoke(it: OrderedParams): AddMedCardViewModel {
        return AddMedCardViewModel(
            appointmentSourceProvider,
            documentRepository,
            proxyRepository,
            cardStore
        )
    }
}
