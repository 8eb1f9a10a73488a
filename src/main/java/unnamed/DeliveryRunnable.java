/*
 * Captures a request's outcome (code, error, body, headers) so a DeliveryCallback can receive it
 * later on whichever thread runs this.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class DeliveryRunnable implements Runnable {
    public final DeliveryCallback callback;
    public final int responseCode;
    public final Throwable exception;
    public final byte[] body;
    public final String request;
    public final Map responseHeaders;

    public DeliveryRunnable(String str, DeliveryCallback deliveryCallback, int i, IOException iOException, byte[] bArr, Map map) {
        // Only the callback is checked; the other values are stored as given.
        Preconditions.checkNotNull(deliveryCallback);
        this.callback = deliveryCallback;
        this.responseCode = i;
        this.exception = iOException;
        this.body = bArr;
        this.request = str;
        this.responseHeaders = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The request string goes first, ahead of the code, exception, body and headers.
        this.callback.deliver(this.request, this.responseCode, this.exception, this.body, this.responseHeaders);
    }
}
