/*
 * RxJava filter that passes only Loaded diagnosis states whose consultation id equals the id given
 * at construction; every other state yields false.
 */
package unnamed;

public final class StateIdPredicate implements io.reactivex.functions.Predicate {
    public final long id;

    public StateIdPredicate(long aId) {
        id = aId;
    }

    @Override
    public boolean test(Object o) {
        DiagnosisState state = (DiagnosisState) o;
        return (state instanceof DiagnosisState.Loaded)
                && (((DiagnosisState.Loaded)state).getConsultationId() == id);
    }
}
