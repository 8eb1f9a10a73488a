/*
 * Adapts a ServiceRequest into a reactive return value in fixed stages. It picks a source
 * observable, optionally wraps it, optionally passes it through BxFPvgh2cvFknqktkqu7 with the
 * scheduler, then converts it to the final shape chosen by the flags.
 */
package unnamed;

import io.reactivex.BackpressureStrategy;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

public final class RxCallAdapter<R> implements CallAdapter<R, Object> {
    public final Type returnType;
    @Nullable
    public final TaskScheduler scheduler;
    public final boolean isSync;
    public final boolean isMapped;
    public final boolean isSingle;
    public final boolean isFlowable;
    public final boolean isResult;
    public final boolean isBody;
    public final boolean isCompletable;

    public RxCallAdapter(Type returnType, @Nullable TaskScheduler scheduler, boolean isSync, boolean isMapped, boolean isSingle, boolean isFlowable, boolean isResult, boolean isBody, boolean isCompletable) {
        this.returnType = returnType;
        this.scheduler = scheduler;
        this.isSync = isSync;
        this.isMapped = isMapped;
        this.isSingle = isSingle;
        this.isFlowable = isFlowable;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isCompletable = isCompletable;
    }

    @Override
    public Type responseType() {
        return this.returnType;
    }

    @Override
    public Object adapt(ServiceRequest call) {
        Observable observable;
        // isSync picks a CallObservable, otherwise a CloneSourceObservable is used.
        if (this.isSync) {
            observable = new CallObservable(call);
        } else {
            observable = new CloneSourceObservable(call);
        }

        // isMapped takes precedence, so with both isMapped and isSingle set only MappedObservable
        // is applied.
        if (this.isMapped) {
            observable = new MappedObservable(observable);
        } else if (this.isSingle) {
            observable = new SingleObservable(observable);
        }

        TaskScheduler scheduler = this.scheduler;
        // A null scheduler leaves the observable as built.
        if (scheduler != null) {
            observable = observable.BxFPvgh2cvFknqktkqu7(scheduler);
        }

        // The checks run in order and the first set flag wins. With none set, the observable
        // itself is returned.
        if (this.isFlowable) {
            // LATEST keeps only the newest item when the subscriber falls behind.
            return observable.toFlowable(BackpressureStrategy.LATEST);
        } else if (this.isResult) {
            return new ResultWrapper(observable);
        } else if (this.isBody) {
            return new SingleElement(observable);
        } else {
            return (Object) (this.isCompletable ? new CompletableWrapper(observable) : observable);
        }
    }
}
