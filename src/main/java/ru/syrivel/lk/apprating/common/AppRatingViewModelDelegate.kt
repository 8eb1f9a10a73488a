/*
 * Keeps an app-rating survey state holder and an email holder, each exposed as a read-only state
 * stream. On construction it loads the main EHR, posts that EHR's email into the email holder on
 * the appointmentSource scheduler, and passes the subscription to register.
 */
package ru.syrivel.lk.apprating.common

import renrerel.kotlin.rx.subscribeSingle
import unnamed.AppointmentSourceProvider
import unnamed.DisposableDelegate
import unnamed.GetNonNullMainEhrUseCase
import unnamed.SendAppRatingFeedbackUseCase
import unnamed.SurveyState
import unnamed.StateHolder
import unnamed.ThrowableMapper

internal class AppRatingViewModelDelegate(
    val schedulers: AppointmentSourceProvider,
    val errorMessageFactory: ThrowableMapper,
    getMainEhrEmailUseCase: GetNonNullMainEhrUseCase,
    val sendAppRatingFeedbackUseCase: SendAppRatingFeedbackUseCase
) : DisposableDelegate() {

    val eventSubject = StateHolder<SurveyState>(null)

    val ratingEvents = eventSubject.state

    val emailSubject = StateHolder<String>(null)

    val emailStream = emailSubject.state

    init {
        // This runs in init, so the email arrives after construction. Until then emailSubject
        // holds the null it was created with.
        getMainEhrEmailUseCase.repository.getMainEhr()
            .observeOn(schedulers.appointmentSource)
            .subscribeSingle { emailSubject.post(it.email) }
            .also(::register)
    }

}
