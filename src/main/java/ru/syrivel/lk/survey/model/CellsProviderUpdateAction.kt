/*
 * Fires the update trigger first, then publishes Confirm or Dismiss depending on whether every
 * cell currently validates.
 */
package ru.syrivel.lk.survey.model

import unnamed.ResultSupplier
import unnamed.UiAction

internal class CellsProviderUpdateAction(
    private val updateTrigger: ResultSupplier<Unit>,
    private val viewModel: BaseSurveyViewModel
) : ResultSupplier<Unit> {
    override fun currentValue() {
        updateTrigger.currentValue()
        viewModel.stateSubject.publish(
            when (viewModel.areAllCellsValid()) {
                true -> UiAction.Confirm
                else -> UiAction.Dismiss
            }
        )
    }
}
