/*
 * Disposes an EhrListPresenter's load, update and refresh observers, skipping any field that is
 * null. The fields are not cleared afterwards, so they still hold the disposed observers, and the
 * argument passed to accept is ignored.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.LambdaObserver;
import renrerel.kotlin.rx.RxExtensionsKt;

/** Disposes the running load, update and refresh subscriptions of an EhrListPresenter (moved out of ActionConsumer4, case 3). */
public final class EhrListPresenterDisposeConsumer implements Consumer {

    /**
     * Holds the EhrListPresenter; accept casts it without a check, so any other object throws
     * ClassCastException.
     */
    public final Object target;

    public EhrListPresenterDisposeConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        EhrListPresenter this_3 = (EhrListPresenter) this.target;
        // dispose every running subscription
        LambdaObserver loadObserver = this_3.loadObserver;
        if (loadObserver != null) {
            RxExtensionsKt.disposeIfNeeded(loadObserver);
        }
        LambdaObserver updateObserver = this_3.updateObserver;
        if (updateObserver != null) {
            RxExtensionsKt.disposeIfNeeded(updateObserver);
        }
        LambdaObserver refreshObserver = this_3.refreshObserver;
        if (refreshObserver != null) {
            RxExtensionsKt.disposeIfNeeded(refreshObserver);
        }
        return;
    }
}
