/*
 * Defers one of two calls, picked by $r8$classId. A value of 0 hands an intent and its completion
 * source to IntentHandlingService.runIntentTask. Any other value reports a stored Throwable to a
 * listener.
 */
package unnamed;

import android.content.Intent;

import com.google.firebase.messaging.IntentHandlingService;

public final class MessageDispatchTask implements Runnable {
    public final int $r8$classId;
    public final Object callback;
    public final Object intent;
    public final Object target;

    public MessageDispatchTask(Object obj, Object obj2, Object obj3, int i) {
        this.$r8$classId = i;
        this.target = obj;
        this.intent = obj2;
        this.callback = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                IntentHandlingService.runIntentTask((IntentHandlingService) this.target, (Intent) this.intent, (IntentCompletionSource) this.callback);
                return;
            default:
                // Here the intent field holds the ErrorListener and the callback field the
                // Throwable. The listener also receives the target's this$0.
                ErrorListenerImpl errorListenerImpl = (ErrorListenerImpl) this.target;
                ((ErrorListener) this.intent).onError(errorListenerImpl.this$0, (Throwable) this.callback);
                return;
        }
    }
}
