/*
 * Handles FingerprintActivationViewModel's error states. On Hidden, it sends true through the
 * analytics tracker's events and, once that completes on the main thread, runs the bindErrors
 * callback. On Error, it pushes the message as the view model's Error state. Any other state does
 * nothing.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.CallbackCompletableObserver;

/* FingerprintActivationViewModel's error binding (was ActionDispatcher3 kind 11). */
public final class FingerprintErrorsConsumer implements Consumer {
    /**
     * The view model, cast on each accept.
     */
    public final Object payload;

    public FingerprintErrorsConsumer(Object obj) {
        this.payload = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Object obj2 = this.payload;
        FingerprintActivationViewModel fingerprintActivationViewModel = (FingerprintActivationViewModel) obj2;
        ErrorState errorState = (ErrorState) obj;
        // Throws if the payload is null, before any state is read.
        fingerprintActivationViewModel.getClass();
        if (errorState instanceof ErrorState.Hidden) {
            CompletableOperation completableOperation = fingerprintActivationViewModel.analyticsTracker.events.onNext(true).observeOn(fingerprintActivationViewModel.schedulers.getMainThread());
            FingerprintActivationViewModel$bindErrors$1$1 fingerprintActivationViewModel$bindErrors$1$1 = new FingerprintActivationViewModel$bindErrors$1$1(fingerprintActivationViewModel);
            ThrowableLogger3 throwableLogger = new ThrowableLogger3(2);
            // Completion runs the bindErrors callback; a failure goes to ThrowableLogger3 instead.
            CallbackCompletableObserver callbackCompletableObserver = new CallbackCompletableObserver(fingerprintActivationViewModel$bindErrors$1$1, throwableLogger);
            completableOperation.subscribe(callbackCompletableObserver);
            // The observer is passed to untilCleared only after subscribing, so it is registered
            // even if the operation already finished.
            fingerprintActivationViewModel.untilCleared(callbackCompletableObserver);
            return;
        } else if (errorState instanceof ErrorState.Error) {
            fingerprintActivationViewModel.state.onNext(new FingerprintActivationState.Error(((ErrorState.Error) errorState).getMessage())
);
            return;
        } else {
            return;
        }
    }
}
