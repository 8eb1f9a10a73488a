package ru.syrivel.lk.apprating.common

import renrerel.kotlin.rx.subscribeSingle
import unnamed.ErrorHandler
import unnamed.ErrorMessageFactory
import unnamed.EventHolder
import unnamed.GetNonNullMainEhrUseCase
import unnamed.SchedulerProvider
import unnamed.SendAppRatingFeedbackUseCase
import unnamed.SurveyState
import unnamed.StateHolder

internal class AppRatingViewModelDelegate(
    private val schedulers: SchedulerProvider,
    private val errorMessageFactory: ErrorMessageFactory,
    getMainEhrEmailUseCase: GetNonNullMainEhrUseCase,
    private val sendAppRatingFeedbackUseCase: SendAppRatingFeedbackUseCase
) : ErrorHandler() {

    val eventSubject = EventHolder<SurveyState>(null)

    val eventStream = eventSubject.stream

    val emailSubject = StateHolder<String>(null)

    val emailStream = emailSubject.stream

    init {
        // The email is fetched once, when the delegate is built. emailStream holds null until the
        // use case emits, and the subscription is passed to register.
        getMainEhrEmailUseCase.execute()
            .observeOn(schedulers.referral())
            .subscribeSingle { emailSubject.post(it.email) }
            .also(::register)
    }

}
