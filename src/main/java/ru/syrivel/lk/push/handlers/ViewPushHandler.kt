/*
 * Reports a push notification view to the repository, but only for the SECOND_APPOINTMENT push
 * type. The request is built from the redirect data's doctorName and clinicId and passed through
 * withSource with schedulers.referralSource. It is then wrapped with retries and an error consumer
 * and subscribed at once.
 */
package ru.syrivel.lk.push.handlers

import renrerel.kotlin.rx.retryAttemptsCompletable
import ru.syrivel.lk.domain.push.model.messages.PushMessageType
import ru.syrivel.lk.push.intent.withSource
import unnamed.AppointmentSourceProvider
import unnamed.BonusInfoSubscriber
import unnamed.PushRedirectData
import unnamed.PushRepository
import unnamed.PushResultConsumer

class ViewPushHandler(
    private val schedulers: AppointmentSourceProvider,
    private val repository: PushRepository
) {
    fun trackPushView(data: PushRedirectData) {
        with(data) {
            // The push type is looked up from doctorName; every other result goes to the no-op
            // else branch.
            when (PushMessageType.fromTypeName(doctorName)) {
                PushMessageType.SECOND_APPOINTMENT -> {
                    // A null doctorName or clinicId returns from the with block early, so no
                    // request is made.
                    val type = doctorName ?: return@with
                    val clinic = clinicId ?: return@with
                    // The view is sent to push/views, retried up to 3 times 4 seconds apart; an
                    // error left after that is logged and dropped.
                    BonusInfoSubscriber(
                        repository.fetch(clinic, type)
                            .withSource(schedulers.referralSource)
                            .retryAttemptsCompletable(3, 4)
                            .doOnError(PushResultConsumer(clinic, type))
                    ).subscribe()
                }
                else -> Unit
            }
        }
    }
}
