/*
 * Returns a new one-item list holding only LoadingCell2 on each read.
 */
package ru.syrivel.lk.appointments.make.time.model

import unnamed.Countable
import unnamed.LoadingCell2
import unnamed.ResultSupplier

internal object LoadingCellsSupplier : ResultSupplier<List<Countable>> {

    override fun currentValue() = listOf(LoadingCell2)
}
