/*
 * Holds the patient-choice screen's cells, the authorization flag and the step-number flag. The
 * companion copies a state with new cells.
 */
package unnamed

data class ChoosePatientViewState(
        val cells: List<Countable>,
        val isUserAuthorized: Boolean?,
        val displayStepNumber: Boolean
) {
    companion object {
        /**
         * Lets Java call withCells as a static method, returning a copy of state with only cells
         * replaced.
         */
        @JvmStatic
        fun withCells(
                state: ChoosePatientViewState,
                cells: List<Countable>
        ) = ChoosePatientViewState(cells, state.isUserAuthorized, state.displayStepNumber)
    }
}
