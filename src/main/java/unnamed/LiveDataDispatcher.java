package unnamed;

import io.reactivex.functions.Consumer;

public final class LiveDataDispatcher implements Consumer {
    /**
     * Kind 0 handles a Throwable; every other kind forwards a String unchanged.
     */
    public final int kind;
    public final EventLiveData liveData;

    public LiveDataDispatcher(EventLiveData eventLiveData, int i) {
        this.kind = i;
        this.liveData = eventLiveData;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        EventLiveData eventLiveData = this.liveData;
        switch (i) {
            case 0:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter("$singleEventLiveData", eventLiveData);
                Intrinsics.checkNotNullValue("error", th);
                // The error is logged and reported, then the live data is set to null rather than
                // left unchanged.
                ViewHelpers.logError("Unexpected error", th);
                ViewHelpers.reportError("Unexpected error", th);
                eventLiveData.setValue(null);
                return;
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter("$liveData", eventLiveData);
                eventLiveData.setValue(str);
                return;
        }
    }
}
