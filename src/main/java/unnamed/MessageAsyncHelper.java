/*
 * Marks an Android Message asynchronous so that synchronization barriers in its Looper's queue do
 * not hold it back.
 */
package unnamed;

import android.os.Message;

public final class MessageAsyncHelper {
    public static void setAsync(Message msg) {
        msg.setAsynchronous(true);
    }
}
