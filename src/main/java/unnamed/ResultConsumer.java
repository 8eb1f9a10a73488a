package unnamed;

import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer {
    /**
     * Kind 0 takes the OptionalValue of the selected EHR and sets its content (null when empty).
     */
    public final int kind;
    public final SingleLiveEvent liveData;

    public ResultConsumer(SingleLiveEvent singleLiveEvent, int i) {
        this.kind = i;
        this.liveData = singleLiveEvent;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        OptionalValue optionalValue = (OptionalValue) obj;
        NullChecks.checkNotNullParameter("$liveData", this.liveData);
        this.liveData.setValue(optionalValue.value);
    }
}
