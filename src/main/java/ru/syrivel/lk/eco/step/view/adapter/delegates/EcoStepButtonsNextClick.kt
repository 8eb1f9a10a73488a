package ru.syrivel.lk.eco.step.view.adapter.delegates

import unnamed.EcoStepButtonsItem

internal class EcoStepButtonsNextClick(
    private val delegate: EcoStepButtonsCellDelegate,
    private val item: EcoStepButtonsItem
) : Function0<Unit> {

    /**
     * This passes secondaryState, while the previous-click action passes primaryState.
     */
    override fun invoke() {
        delegate.onNextClick(item.secondaryState!!)
    }
}
