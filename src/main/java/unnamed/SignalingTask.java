/*
 * Runnable whose work is chosen by kind. Kind 0 performs a TaskStep. Any other kind passes a
 * Signaling instance, an HttpRequest and a ResponseCallback to Signaling.iWxGtQnFK3Ejj4XQu0.
 */
package unnamed;

import com.melbevex.sdk.internal.signaling.Signaling;

public final class SignalingTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * The fields are untyped, and what they must hold depends on kind; a mismatch only shows when
     * run() casts them.
     */
    public SignalingTask(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object extra = this.extra;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                TaskTarget receiver = (TaskTarget) target;
                TaskStep step = (TaskStep) payload;
                TaskHolder holder = (TaskHolder) extra;
                // These getClass() calls act only as null checks on receiver and holder.
                receiver.getClass();
                step.perform();
                holder.getClass();
                throw null;
            // Every kind other than 0 ends up here.
            default:
                Signaling.iWxGtQnFK3Ejj4XQu0(
                        (Signaling) target, (HttpRequest) payload, (ResponseCallback) extra);
                return;
        }
    }
}
