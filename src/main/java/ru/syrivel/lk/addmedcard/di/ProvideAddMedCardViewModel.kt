package ru.syrivel.lk.addmedcard.di

import unnamed.AppointmentSourceProvider
import unnamed.DateParser
import unnamed.EhrProvider
import unnamed.ExceptionMessageMapper
import unnamed.MainEhrViewModel
import unnamed.OrderedParams
import unnamed.SessionService
import unnamed.SourceHolder4

/**
 * Factory that fits wherever a (OrderedParams) -> MainEhrViewModel function is expected.
 */
internal class ProvideAddMedCardViewModel(private val appointmentSourceProvider: AppointmentSourceProvider,
                                         private val profileSource: SessionService,
                                         private val uploadService: ExceptionMessageMapper,
                                         private val router: DateParser,
                                         private val resultHandler: SourceHolder4,
                                         private val scheduler: EhrProvider) : (OrderedParams) -> MainEhrViewModel {
    /**
     * params is never read; every call builds a new MainEhrViewModel from the same six injected
     * dependencies.
     */
    override fun invoke(params: OrderedParams): MainEhrViewModel {
        return MainEhrViewModel(appointmentSourceProvider, profileSource, uploadService, router, resultHandler, scheduler)
    }
}
