/*
 * Maps an EhrState to a Single that first runs the repository fetch of the target pair's second
 * element with Duration.ZERO, then emits that same EhrState.
 */
package unnamed;

import org.json.JSONException;
import java.time.Duration;

/**
 * Apply 12 of ActionDispatcher, moved here because CompletableWrapper is missing.
 */
public final class SignInRefreshFunction implements io.reactivex.functions.Function {
    public final Object target;

    public SignInRefreshFunction(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object arg0) throws JSONException {
                // The target must be a ValuePair, or this cast throws.
                ValuePair this$06 = (ValuePair) this.target;
                EhrState result = (EhrState) arg0;
                NullChecks.checkNotNullParameter("this$0", this$06);
                NullChecks.checkNotNullParameter("result", result);
                Object obj2 = Duration.ZERO;
                NullChecks.checkNotNullExpressionValue("ZERO", obj2);
                io.reactivex.Single fetched = this$06.getSecond().getRepository().fetch((Duration) obj2);
                // CompletableFromSingle drops the fetched value; result follows through andThen,
                // and a fetch error replaces it.
                return new CompletableWrapper(new io.reactivex.internal.operators.completable.CompletableFromSingle<>(fetched)).andThen(io.reactivex.Single.just(result));
    }
}
