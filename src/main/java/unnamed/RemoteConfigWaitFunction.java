package unnamed;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

/**
 * Case 6 of DispatchingCallback.apply, moved here: it builds DispatchingConsumer3, a merged class still out of the build.
 */
public final class RemoteConfigWaitFunction implements Function {
    public final Object capturedTarget;

    public RemoteConfigWaitFunction(Object capturedTarget) {
        this.capturedTarget = capturedTarget;
    }

    @Override
    public Object apply(Object value) {
            final ConsultationsViewModel this$0 = (ConsultationsViewModel) capturedTarget;
            ContactsState it = (ContactsState) value;
            NullChecks.checkNotNullParameter("this$0", this$0);
            NullChecks.checkNotNullParameter("it", it);

            // The start time is captured before waiting on the remote-config Completable, so the
            // timer measures the whole wait.
            long startTime = System.currentTimeMillis();
            Completable remoteConfigReady = this$0.getRemoteConfigReadyObserver().getValue();
            ElapsedTimer elapsedTimer = new ElapsedTimer(this$0, startTime);
            remoteConfigReady.getClass();

            // A failed wait is tracked and logged (DispatchingConsumer3 case 10), then completes.
            return remoteConfigReady.doOnComplete(elapsedTimer)
                  .doOnError(new DispatchingConsumer3(10, this$0)).onErrorComplete();
    }
}
