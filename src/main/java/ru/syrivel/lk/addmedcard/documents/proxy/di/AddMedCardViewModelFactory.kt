/*
 * Builds an AddMedCardViewModel from four dependencies supplied at construction, and acts as a
 * function from OrderedParams so it can be passed wherever that function type is expected.
 */
package ru.syrivel.lk.addmedcard.documents.proxy.di

import unnamed.AddMedCardViewModel
import unnamed.AddMedCardUseCase
import unnamed.MediaStoreSaver
import unnamed.OrderedParams
import unnamed.ResourcesManager
import unnamed.SchedulerProvider

internal class AddMedCardViewModelFactory(
    private val appointmentSourceProvider: SchedulerProvider,
    private val documentRepository: AddMedCardUseCase,
    private val proxyRepository: MediaStoreSaver,
    private val cardStore: ResourcesManager,
) : (OrderedParams) -> AddMedCardViewModel {

    /**
     * The OrderedParams argument is never read; each call constructs a new view model, passing the
     * four stored dependencies by position in the order they are declared.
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
