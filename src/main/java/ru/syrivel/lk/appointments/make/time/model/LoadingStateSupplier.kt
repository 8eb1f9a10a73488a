package ru.syrivel.lk.appointments.make.time.model

import unnamed.CellsState
import unnamed.LoadingCell
import unnamed.ResultSupplier
import unnamed.ResultState

internal object LoadingStateSupplier : ResultSupplier<CellsState> {

    /**
     * The initial loading state shows a single placeholder cell, with the result state still idle.
     */
    override fun currentValue() = CellsState.Loading(
        cells = listOf(LoadingCell),
        resultState = ResultState.Idle
    )
}
