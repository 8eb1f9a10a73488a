package unnamed;

import io.reactivex.BackpressureStrategy;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableSingleSingle;
import io.reactivex.internal.operators.flowable.FlowableTake;
import io.reactivex.internal.operators.single.SingleMap;

/**
 * Case 0 of RequestMapper, moved here because it builds MappingFunction, a merged class still out of
 * the build; nothing constructs it.
 */
public final class DownloadEventsFunction implements io.reactivex.functions.Function {
    public final Object target;

    public DownloadEventsFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        Object obj2 = this.target;
                DownloadCompleteObserver downloadCompleteObserver = (DownloadCompleteObserver) obj2;
                Long downloadId = (Long) obj;
                NullChecks.checkNotNullParameter("this$0", downloadCompleteObserver);
                NullChecks.checkNotNullParameter("downloadId", downloadId);
                // DROP discards download events that arrive while there is no downstream demand,
                // so they are lost rather than buffered.
                // Only this download's events pass; the take count was lost, 1 is the plainest form.
                return new SingleMap(new FlowableSingleSingle(new FlowableTake(new FlowableFilter(downloadCompleteObserver.getEvents().toFlowable(BackpressureStrategy.DROP), (Predicate<DownloadState>) state -> state.getDownloadId() == downloadId), 1), null), new MappingFunction(0, downloadCompleteObserver));
    }
}
