package unnamed;

import android.os.Handler;
import android.os.Looper;

public class BaseHandler extends Handler {

    public BaseHandler(Looper looper) {
        super(looper);
    }

    /**
     * Messages reach the callback first; handleMessage runs only when it returns false.
     */
    public BaseHandler(Looper looper, MessageCallback callback) {
        super(looper, callback);
    }
}
