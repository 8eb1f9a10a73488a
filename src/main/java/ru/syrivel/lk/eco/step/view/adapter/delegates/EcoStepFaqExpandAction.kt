/*
 * Ignores the id it receives and reports the holder's id to the delegate as expanded.
 */
package ru.syrivel.lk.eco.step.view.adapter.delegates

import unnamed.FaqCellHolder

internal class EcoStepFaqExpandAction(
    private val holder: FaqCellHolder,
    private val delegate: EcoStepFaqCellDelegate
) : Function1<Long, Unit> {

    override fun invoke(id: Long) {
        delegate.onExpandChanged(holder.id, true)
    }
}
