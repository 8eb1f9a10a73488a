/*
 * Builds an AddMedCardViewModel from four injected dependencies and exposes it as a function from
 * OrderedParams, so callers can create the model on demand. The OrderedParams argument is ignored,
 * and each call constructs a new model from the same dependencies.
 */
package ru.syrivel.lk.addmedcard.documents.passport.di

import unnamed.AddMedCardUseCase
import unnamed.AddMedCardViewModel
import unnamed.MediaStoreSaver
import unnamed.OrderedParams
import unnamed.ResourcesManager
import unnamed.SchedulerProvider

internal class AddCardDocumentsPassportViewModelFactory(
    private val appointmentSourceProvider: SchedulerProvider,
    private val addMedCardUseCase: AddMedCardUseCase,
    private val mediaStoreSaver: MediaStoreSaver,
    private val resourceProvider: ResourcesManager
) : (OrderedParams) -> AddMedCardViewModel {

    override fun invoke(it: OrderedParams) =
        AddMedCardViewModel(
            appointmentSourceProvider,
            addMedCardUseCase,
            mediaStoreSaver,
            resourceProvider
        )
}
