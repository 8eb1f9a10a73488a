/*
 * Wraps a no-argument action as a function object whose invoke just runs it.
 */
package ru.syrivel.lk.appointments.make.patients.view.adapter.delegates

internal class CovidBannerCellDelegateOnBindCell(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
