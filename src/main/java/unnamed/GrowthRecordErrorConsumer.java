package unnamed;

import io.reactivex.functions.Consumer;

/** Shows a growth record load error of a PediatricsGrowthDetailViewModel (moved out of ActionConsumer4, case 7). */
public final class GrowthRecordErrorConsumer implements Consumer {

    public final Object target;

    public GrowthRecordErrorConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        PediatricsGrowthDetailViewModel this_7 = (PediatricsGrowthDetailViewModel) this.target;
        this_7.recordState.onNext(new GrowthState.Error(this_7.navigator.getErrorMessage((Throwable) obj)));
        return;
    }
}
