/*
 * RxJava predicate that casts each event to DeletionState and passes it to the stored ValueFilter.
 */
package unnamed;

public final class ExpectedClassPredicate implements io.reactivex.functions.Predicate {
    public final ValueFilter expectedClass;

    public ExpectedClassPredicate(ValueFilter classFilter) {
        this.expectedClass = classFilter;
    }

    @Override
    public final boolean test(Object obj) {
        // A non-DeletionState event throws ClassCastException here rather than returning false.
        DeletionState deletionState = (DeletionState) obj;
        ValueFilter valueFilter = this.expectedClass;
        NullChecks.checkParameterIsNotNull("$expectedClass", valueFilter);
        NullChecks.checkParameterIsNotNull("event", deletionState);
        return valueFilter.test(deletionState);
    }
}
