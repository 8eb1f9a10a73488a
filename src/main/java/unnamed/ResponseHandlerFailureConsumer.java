package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Posts false to the response handler's result after a failure (moved out of SwitchConsumer3,
 * where it was case 0).
 */
public final class ResponseHandlerFailureConsumer implements Consumer {
    public final Object target;

    public ResponseHandlerFailureConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Object target = this.target;
        Throwable failure = (Throwable) value;
        NullChecks.checkNotNullParameter("$singleEventLiveDataDelegate", (ResponseHandlerImpl) target);
        ((AbstractResponseHandler) target).postResult(Boolean.FALSE);
    }
}
