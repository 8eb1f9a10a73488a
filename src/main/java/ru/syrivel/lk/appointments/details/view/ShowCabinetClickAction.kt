/*
 * Handles a click on the check-in cabinet control. It logs an analytics event that carries the
 * view model's check-in time, recomputes the check-in status, stores it as the current state, and
 * then acts on that status.
 */
package ru.syrivel.lk.appointments.details.view

import renrerel.kotlin.common.DO_NOTHING
import unnamed.AnalyticsEvent
import unnamed.DialogState
import unnamed.track as log

internal class ShowCabinetClickAction(
    private val fragment: AppointmentDetailFragment
) : () -> Unit {

    override fun invoke() {
        val model = fragment.viewModel
        model.analytics.log(
            AnalyticsEvent("check-in_click_cabinet_know", mapOf("Time" to model.checkInTime))
        )
        with(fragment.viewModel) {
            val status = computeCheckInStatus()
            // The status is stored before the when runs, so the state is updated even when the
            // click is ignored.
            checkInState = status
            // Opened and Showing re-send their dialog unchanged, Closing finishes the screen, and
            // any other state ignores the click.
            when (status) {
                is DialogState.Opened -> snackbarSubject.onNext(
                    status.dialog
                )
                is DialogState.Showing -> snackbarSubject.onNext(status.dialog)
                is DialogState.Closing -> finishSubject.onNext(Unit)
                else -> DO_NOTHING
            }
        }
    }
}
