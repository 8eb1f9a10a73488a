/*
 * Predicate over a kotlin Result that tests false for failures and otherwise returns the work
 * observer's answer for the success value.
 */
package unnamed;

import kotlin.Result;

public final class WorkResultPredicate implements ValuePredicate {
    public final WorkObserver work;

    public WorkResultPredicate(WorkObserver workObserver) {
        this.work = workObserver;
    }

    @Override
    public final boolean test(Object obj) {
        Result result = (Result) obj;
        WorkObserver workObserver = this.work;
        NullChecks.checkNotNullParameter("$work", workObserver);
        NullChecks.checkNotNullValue("result", result);
        // A failed result returns early without notifying the observer.
        if (result.value instanceof Result.Failure) {
            return false;
        }
        ResultUnwrapper.throwOnFailure(result.value);
        return workObserver.onSuccess(result.value);
    }
}
