/*
 * Turns a loaded diagnosis state into a repository write. The diagnoses list is converted by
 * SharedHelpers.mapDiagnosisList and stored through ehrRepository.setDiagnoses under the
 * selectedId fixed at construction.
 */
package unnamed;

public final class EhrListMapper2 implements Function2 {
    public final EhrSelectorPresenter ehrSelectorPresenter;
    public final long selectedId;

    public EhrListMapper2(final EhrSelectorPresenter ehrSelectorPresenter, final long selectedId) {
        super();
        this.ehrSelectorPresenter = ehrSelectorPresenter;
        this.selectedId = selectedId;
    }

    @Override
    public final Object apply(final Object state) {
        final DiagnosisState diagnosisState = (DiagnosisState) state;
        final EhrSelectorPresenter ehrSelectorPresenter = this.ehrSelectorPresenter;
        final long selectedId = this.selectedId;
        // The cast assumes DiagnosisState.Loaded; any other subtype throws ClassCastException.
        return ehrSelectorPresenter.ehrRepository.setDiagnoses(selectedId, SharedHelpers.mapDiagnosisList(((DiagnosisState.Loaded) diagnosisState).diagnoses));
    }
}
