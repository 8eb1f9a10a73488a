/*
 * Call adapter that reports a fixed response type and, when it holds a callback executor, wraps
 * each adapted call in an ExecutorCallbackCall bound to that executor.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapterFactory2 implements CallAdapter<Object, Call2<?>> {

    public final Type responseType;
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory2(Type responseType, Executor callbackExecutor) {
        this.responseType = responseType;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public final Type getResponseType() {
        return responseType;
    }

    @Override
    public final Object adapt(ServiceRequest call) {
        Executor executor = this.callbackExecutor;
        // A null executor means no wrapping: the original call is returned as is, so callers get
        // back the same object they passed in.
        return executor == null ? call : new ExecutorCallAdapterFactory.ExecutorCallbackCall<>(executor, call);
    }
}
