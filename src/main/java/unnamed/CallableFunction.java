/*
 * Adapts a Callable to FetchContinuation: apply ignores its PrefsListener argument and returns the
 * callable's result, letting any exception propagate.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableFunction implements FetchContinuation<Void, Object> {

    public final Callable callable;

    public CallableFunction(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final Object apply(PrefsListener<Void> prefsListener) throws Exception {
        return callable.call();
    }
}
