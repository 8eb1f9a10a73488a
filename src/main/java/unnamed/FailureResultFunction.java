package unnamed;

import kotlin.Result;

/** Wraps a throwable in a failed Result through a ResultMapper (moved out of SwitchedCallback2, apply case 0; ResultMapper is missing). */
public final class FailureResultFunction implements io.reactivex.functions.Function {

    public final Object payload;

    public FailureResultFunction(Object payload) {
        this.payload = payload;
    }

    @Override
    public Object apply(Object input) {
        // Wraps the throwable in a failed Result rather than rethrowing it.
        Result.Failure failure = ((ResultMapper) this.payload).createFailure((Throwable) input);
        return new Result<>(failure);
    }
}
