/*
 * Acts as a factory function: each call builds a fresh MainEhrViewModel from the six dependencies
 * captured at construction, passing them on in the order they are declared.
 */
package ru.syrivel.lk.addmedcard.di

import unnamed.DateParser
import unnamed.EventTracker
import unnamed.ExceptionMessageMapper
import unnamed.GetLastKnownUserEmailUseCase
import unnamed.GetMainEhrUseCase
import unnamed.MainEhrViewModel
import unnamed.OrderedParams
import unnamed.SchedulerProvider

internal class ProvideAddMedCardViewModel(private val appointmentSourceProvider: SchedulerProvider,
                                         private val profileSource: EventTracker,
                                         private val uploadService: ExceptionMessageMapper,
                                         private val router: DateParser,
                                         private val resultHandler: GetLastKnownUserEmailUseCase,
                                         private val scheduler: GetMainEhrUseCase) : (Any?) -> MainEhrViewModel {
    /**
     * The params argument is ignored, so every call returns a new instance wired to the same
     * shared dependency objects.
     */
    override fun invoke(params: Any?): MainEhrViewModel {
        return MainEhrViewModel(appointmentSourceProvider, profileSource, uploadService, router, resultHandler, scheduler)
    }
}
