package ru.syrivel.lk.eco.step.view.adapter.delegates

import unnamed.EcoStepButtonsItem

internal class EcoStepButtonsNextClick(
    private val delegate: EcoStepButtonsCellDelegate,
    private val item: EcoStepButtonsItem
) : Function0<Unit> {

    /**
     * This passes secondaryId, while the previous-click action passes primaryId.
     */
    override fun invoke() {
        delegate.onNextClick(item.secondaryId)
    }
}
