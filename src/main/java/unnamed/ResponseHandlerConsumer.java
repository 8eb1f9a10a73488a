package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Passes the response to its handler (moved out of SwitchConsumer2, where it was case 10).
 */
public final class ResponseHandlerConsumer implements Consumer {

    public final Object target;

    public ResponseHandlerConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object args) {
        ((ResponseHandler) target).handle((Response) args);
    }
}
