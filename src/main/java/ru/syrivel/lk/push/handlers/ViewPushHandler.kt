package ru.syrivel.lk.push.handlers

import renrerel.kotlin.rx.retryAttemptsMaybe
import ru.syrivel.lk.domain.push.model.messages.PushMessageType
import unnamed.AppointmentSourceProvider
import unnamed.BonusInfoSubscriber
import unnamed.PushRedirectData
import unnamed.PushRepository
import unnamed.PushResultMapper

class ViewPushHandler(
    private val schedulers: AppointmentSourceProvider,
    private val repository: PushRepository
) {
    fun trackPushView(data: PushRedirectData) {
        with(data) {
            // Only SECOND_APPOINTMENT views are tracked; every other type is ignored.
            when (PushMessageType.fromTypeName(doctorName)) {
                PushMessageType.SECOND_APPOINTMENT -> {
                    // A null doctorName or clinicId leaves the with block, so nothing is loaded or
                    // tracked.
                    val type = doctorName ?: return@with
                    val clinic = clinicId ?: return@with
                    // The load is retried up to 3 times, with retryInterval 4, before the mapped
                    // result is delivered.
                    BonusInfoSubscriber(
                        repository.config.loadMessage(clinic, type)
                            .withSource(schedulers.referralSource)
                            .retryAttemptsMaybe(3, retryInterval = 4)
                            .map(PushResultMapper(clinic, type))
                    ).subscribe()
                }
                else -> Unit
            }
        }
    }
}
