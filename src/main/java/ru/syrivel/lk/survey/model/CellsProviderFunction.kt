/*
 * Builds survey cells from a success state for a given update trigger, handing the view model an
 * action that fires the trigger and republishes validity.
 */
package ru.syrivel.lk.survey.model

import unnamed.ApiResult
import unnamed.ResultSupplier
import unnamed.ValueFunction

internal class CellsProviderFunction(
    private val viewModel: BaseSurveyViewModel,
    private val state: ApiResult
) : ValueFunction<ResultSupplier<Unit>, Any> {
    override operator fun invoke(updateTrigger: ResultSupplier<Unit>) = viewModel.buildCells(
        success = state as ApiResult.Success,
        updateCells = CellsProviderUpdateAction(updateTrigger, viewModel)::currentValue
    )
}
