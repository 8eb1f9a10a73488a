/*
 * Rx consumer that pushes results into a SingleLiveEvent, with kind choosing between an error path
 * and delivery of a string value.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class LiveDataDispatcher implements Consumer {
    /**
     * 0 selects the error path; every other value treats the input as a String.
     */
    public final int kind;
    public final SingleLiveEvent liveData;

    public LiveDataDispatcher(SingleLiveEvent eventLiveData, int i) {
        this.kind = i;
        this.liveData = eventLiveData;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        SingleLiveEvent eventLiveData = this.liveData;
        switch (i) {
            case 0:
                Throwable th = (Throwable) obj;
                NullChecks.checkNotNullParameter("$singleEventLiveData", eventLiveData);
                NullChecks.checkNotNullValue("error", th);
                CoreUtils.logThrowable("Unexpected error", th);
                CoreUtils.reportError("Unexpected error", th);
                // Observers still get an update on error, with null as the value.
                eventLiveData.setValue(null);
                return;
            default:
                // Any kind other than 0 lands here, so the emitted item must be a String or the
                // cast throws.
                String str = (String) obj;
                NullChecks.checkNotNullParameter("$liveData", eventLiveData);
                eventLiveData.setValue(str);
                return;
        }
    }
}
