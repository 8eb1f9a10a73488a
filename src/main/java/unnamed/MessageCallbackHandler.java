/*
 * A Handler subclass that offers only the Looper and the Looper-plus-Callback constructors and
 * adds no behaviour of its own.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MessageCallbackHandler extends Handler {

    public MessageCallbackHandler(Looper looper) {
        super(looper);
    }

    public MessageCallbackHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
