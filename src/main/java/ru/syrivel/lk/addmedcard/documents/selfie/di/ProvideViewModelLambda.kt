/*
 * Wraps four captured dependencies in a one-argument function object that builds an
 * AddMedCardViewModel; the OrderedParams argument is ignored, so every call gets the same
 * constructor inputs.
 */
package ru.syrivel.lk.addmedcard.documents.selfie.di

import kotlin.jvm.internal.Lambda

import unnamed.AddMedCardViewModel
import unnamed.SchedulerProvider
import unnamed.MediaStoreSaver
import unnamed.OrderedParams
import unnamed.ResourcesManager
import unnamed.StateHolder10

/**
 * View model factory handed out by AddCardDocumentsSelfieModule.provideViewModel.
 */
internal class ProvideViewModelLambda(
    val appointmentSourceProvider: SchedulerProvider,
    val stateHolder: StateHolder10,
    val mediaStoreSaver: MediaStoreSaver,
    val resourceProvider: ResourcesManager,
) : Lambda<AddMedCardViewModel>(1), (OrderedParams) -> AddMedCardViewModel {

    /**
     * Builds a new view model on each call rather than caching one.
     */
    override fun invoke(it: OrderedParams) = AddMedCardViewModel(
        appointmentSourceProvider,
        stateHolder,
        mediaStoreSaver,
        resourceProvider
    )
}
