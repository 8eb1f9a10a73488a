package unnamed;

import io.reactivex.functions.Consumer;

/** Logs and reports a failed save of a cuprum banner action (moved out of ActionDispatcher2, case 7). */
public final class BannerActionErrorConsumer implements Consumer {

    public final Object call;

    public BannerActionErrorConsumer(Object call) {
        this.call = call;
    }

    @Override
    public void accept(Object object) {
        TrackingEventType eventType = (TrackingEventType)call;
        Throwable throwable = (Throwable)object;
        NullChecks.checkNotNullParameter("$action", eventType);
        String string = "Error during saving cuprum banner action: " + eventType.getEventName();
        NullChecks.checkParameterIsNotNull("error", throwable);
        // The same message, including the event name, goes to both the log and the error
        // report.
        CoreUtils.logThrowable(string, throwable);
        CoreUtils.reportError(string, throwable);
        return;
    }
}
