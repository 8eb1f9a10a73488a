/*
 * Maps each job number to a PushListResult over the work's Single and a WorkCallback of kind 0
 * bound to the same work; the number is read but not used in the result.
 */
package unnamed;

import org.json.JSONException;

/**
 * Apply 0 of ActionDispatcher, moved here because PeriodicWork, PushListResult and WorkCallback are missing.
 */
public final class PeriodicWorkFunction implements io.reactivex.functions.Function {
    public final Object target;

    public PeriodicWorkFunction(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object arg0) throws JSONException {
                PeriodicWork this$0 = (PeriodicWork) this.target;
                Long it = (Long) arg0;
                NullChecks.checkNotNullParameter("$work", this$0);
                NullChecks.checkNotNullParameter("jobNumber", it);
                // Unboxing a null number would throw NullPointerException here.
                it.longValue();
                return new PushListResult(this$0.getSingle(), new WorkCallback(0, this$0), null);
    }
}
