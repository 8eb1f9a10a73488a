package ru.syrivel.lk.eco.step.view.adapter.delegates

import unnamed.EcoStepButtonsItem

internal class EcoStepButtonsPreviousClick(
    private val delegate: EcoStepButtonsCellDelegate,
    private val item: EcoStepButtonsItem
) : Function0<Unit> {

    /**
     * This passes primaryState, while the next-click action passes secondaryState.
     */
    override fun invoke() {
        delegate.onPreviousClick(item.primaryState!!)
    }
}
