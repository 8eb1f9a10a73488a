/*
 * Turns a list of cells into the view-state data for the patient-choice screen. invoke wraps the
 * cells in a ChoosePatientViewState with the single-selection flag and a fixed true, derives a
 * not-found flag from whether a lone EhrCell holds an EHR, and passes through covidBanner from
 * resources.
 */
package ru.syrivel.lk.appointments.make.patients.model

import unnamed.ChoosePatientTypeViewModel
import unnamed.ChoosePatientViewState
import unnamed.Countable
import unnamed.EhrCell
import unnamed.FeatureToggles
import unnamed.ValueFunction

internal class BuildViewStateDataFunction(
    private val viewModel: ChoosePatientTypeViewModel,
    private val singleSelection: Boolean,
    private val showNotFound: Boolean,
    private val resources: FeatureToggles
) : ValueFunction<List<Countable>, ChoosePatientTypeViewModel.ViewStateData> {

    override operator fun invoke(cells: List<Countable>): ChoosePatientTypeViewModel.ViewStateData {
        // Only a lone cell under single selection can carry the patient's EHR
        val singleCell = if (singleSelection && cells.size == 1) {
            // getOrNull(0) cannot miss here because size is 1, and the safe cast gives null for a
            // cell of any other type.
            cells.getOrNull(0) as? EhrCell
        } else {
            null
        }
        val viewState = ChoosePatientViewState(cells, singleSelection, true)
        // The not-found flag is true only when showNotFound is set and no EHR was found; for
        // example, two cells under single selection leave singleCell null, so the flag equals
        // showNotFound.
        return ChoosePatientTypeViewModel.ViewStateData(
            viewState, singleCell?.ehr == null && showNotFound, resources.covidBanner
        )
    }
}
