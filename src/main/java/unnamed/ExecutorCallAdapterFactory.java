/*
 * Adapts return types whose raw type is Call2: iWxGtQnFK3Ejj4XQu0 checks the return type, derives
 * a response type, picks the callback executor, and hands both to ExecutorCallAdapterFactory2.
 * ExecutorCallbackCall wraps a Call2 so that enqueue results reach the caller's callback through
 * an Executor, while its other methods forward to the wrapped call.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Call adapter factory whose calls deliver their callbacks on the given executor.
 */
public final class ExecutorCallAdapterFactory extends lJqWjN1FL5NK8E1wRsHZZAb9JmV.S0pL2XZBZA4 {
    /**
     * May be null; null is also what methods carrying NoArgAnnotation get, whatever this holds.
     */
    @Nullable
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(@Nullable Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public @Nullable lJqWjN1FL5NK8E1wRsHZZAb9JmV iWxGtQnFK3Ejj4XQu0(
        Type returnType, Annotation[] annotations) {
        // Any other raw return type yields null, so this factory declines to adapt it.
        if (retrofit2.J44KRH0nZ2CA768UcJxQf.y61wN2d5JekZpCxk2eKuJ8mngVO2Y(returnType) != Call2.class) {
            return null;
        }

        // A bare Call2 has no type argument to read a response type from, so it is rejected.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        Type responseType = retrofit2.J44KRH0nZ2CA768UcJxQf.iIilfuZaFlSg5L1puZ(0, (ParameterizedType) returnType);

        // Methods carrying the annotation get no callback executor
        boolean noArgAnnotationPresent = retrofit2.J44KRH0nZ2CA768UcJxQf.EfcVhBKTa1o48OMCgwn4(annotations, NoArgAnnotation.class);
        Executor executor =
            noArgAnnotationPresent ? null : callbackExecutor;

        return new ExecutorCallAdapterFactory2(responseType, executor);
    }

    public static final class ExecutorCallbackCall<T> implements Call2<T> {
        public final Executor executor;
        public final Call2<T> delegate;

        public ExecutorCallbackCall(Executor executor, Call2<T> delegate) {
            this.executor = executor;
            this.delegate = delegate;
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        /**
         * The copy keeps the same executor and wraps a clone of the delegate, so it delivers
         * callbacks the same way.
         */
        @Override
        public Call2<T> clone() {
            return new ExecutorCallbackCall<>(executor, delegate.clone());
        }

        @Override
        public HttpRequest request() {
            return delegate.request();
        }

        /**
         * The caller's callback is never handed to the delegate; the wrapper posts each outcome as
         * a task on executor, so callback runs on that executor's thread. Each task gets the
         * wrapper, the original callback, the error or response, and the constant 1.
         */
        @Override
        public void enqueue(final PynnnOCxio<T> callback) {
            PynnnOCxio<T> callback1 = new PynnnOCxio<T>() {

                @Override
                public final void handleFailure(Call2<T> call, Throwable throwable) {
                    executor.execute(new MessageDispatchTask(this, callback, throwable, 1));
                }

                @Override
                public final void handleResponse(Call2<T> call, ApiResponse<T> response) {
                    executor.execute(new ResponseDispatchTask(this, callback, response, 1));
                }
            };
            delegate.enqueue(callback1);
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        /**
         * Runs synchronously through the delegate; executor plays no part.
         */
        @Override
        public ApiResponse<T> execute() throws IOException {
            return delegate.execute();
        }
    }
}
