package ru.syrivel.lk.recommendations.screen.model

import unnamed.DiagnosisState
import unnamed.SharedHelpers

/** Expects a loaded diagnosis state and hands its mapped diagnoses to the view model. */
internal class SuppressServerCountersFunction(
    private val viewModel: RecommendationsViewModel,
    private val counterId: Long,
) : (DiagnosisState?) -> Unit {
    override fun invoke(state: DiagnosisState?) {
        // Any other state, or null, makes this cast throw.
        state as DiagnosisState.Loaded
        val ids = SharedHelpers.mapDiagnosisList(state.diagnosisList)
        // Saved under the counterId fixed at construction.
        viewModel.saveCounters(counterId, ids)
    }
}
