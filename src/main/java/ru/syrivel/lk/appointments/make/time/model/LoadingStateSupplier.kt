/*
 * Builds a CellsState.Loading on each read, with LoadingCell2 as its only cell and the doctor
 * photo state set to Idle.
 */
package ru.syrivel.lk.appointments.make.time.model

import unnamed.CellsState
import unnamed.LoadingCell2
import unnamed.ResultSupplier
import unnamed.PhotoState

internal object LoadingStateSupplier : ResultSupplier<CellsState> {

    override fun currentValue() = CellsState.Loading(
        cells = listOf(LoadingCell2),
        doctorPhotoState = PhotoState.Idle
    )
}
