package ru.syrivel.lk.recommendations.screen.model

import unnamed.PotentialDiagnosisState
import unnamed.SharedHelpers

/** Expects a loaded diagnosis state and hands its mapped diagnoses to the view model. */
internal class SuppressServerCountersFunction(
    private val viewModel: RecommendationsScreenViewModel,
    private val counterId: Long,
) : (PotentialDiagnosisState?) -> Unit {
    override fun invoke(state: PotentialDiagnosisState?) {
        // Any other state, or null, makes this cast throw.
        state as PotentialDiagnosisState.Data
        val ids = SharedHelpers.mapDiagnosisList(state.diagnoses)
        // Saved under the counterId fixed at construction.
        viewModel.saveCounters(counterId, ids)
    }
}
