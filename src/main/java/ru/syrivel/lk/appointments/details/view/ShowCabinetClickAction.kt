package ru.syrivel.lk.appointments.details.view

import renrerel.kotlin.common.DO_NOTHING
import unnamed.AnalyticsEvent
import unnamed.CheckInDialog
import unnamed.DialogState

internal class ShowCabinetClickAction(
    private val fragment: AppointmentDetailFragment
) : () -> Unit {

    override fun invoke() {
        val model = fragment.viewModel
        // Every click is logged with the check-in time, whatever status follows.
        model.analytics.log(
            AnalyticsEvent("check-in_click_cabinet_know", mapOf("Time" to model.checkInTime))
        )
        with(fragment.viewModel) {
            val status = computeCheckInStatus()
            // The status is stored before anything is emitted, so checkInState already matches the
            // dialog or finish event being sent.
            checkInState = status
            // Only Opened adjusts its dialog against the check-in timer. Showing re-sends its
            // dialog unchanged, Closing finishes the screen, and any other state ignores the
            // click.
            when (status) {
                is DialogState.Opened -> snackbarSubject.onNext(
                    // Once the check-in time has expired, cabinet dialogs give way to the expired one
                    when (val dialog = status.dialog) {
                        is CheckInDialog.Closed, is CheckInDialog.Expired -> dialog
                        is CheckInDialog.Cabinet ->
                            if (checkInTimeModel.isExpired()) CheckInDialog.Expired
                            else CheckInDialog.CabinetWithTimer(dialog.cabinet, checkInTimeModel.remainingTime())
                        is CheckInDialog.CabinetWithTimer ->
                            if (checkInTimeModel.isExpired()) CheckInDialog.Expired else dialog
                        is CheckInDialog.Waiting ->
                            if (checkInTimeModel.isExpired()) CheckInDialog.Expired else dialog
                        is CheckInDialog.Unavailable, is CheckInDialog.Failed -> dialog
                    }
                )
                is DialogState.Showing -> snackbarSubject.onNext(status.dialog)
                is DialogState.Closing -> finishSubject.onNext(Unit)
                else -> DO_NOTHING
            }
        }
    }
}
