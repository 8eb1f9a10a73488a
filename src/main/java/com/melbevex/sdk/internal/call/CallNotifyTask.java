/*
 * Wraps one of two deferred call notifications as a Runnable. The constructor used sets kind, and
 * run casts target back to that constructor's type before passing it, with call, to the matching
 * static notifier.
 */
package com.melbevex.sdk.internal.call;

import com.melbevex.sdk.call.ICallListener;

// Runs one of two deferred call notifications, chosen by kind.
public final class CallNotifyTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Call call;

    public CallNotifyTask(CallOut$2 observer, Call call) {
        kind = 0;
        target = observer;
        this.call = call;
    }

    public CallNotifyTask(Call call, ICallListener listener) {
        kind = 1;
        this.call = call;
        target = listener;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CallOut$2.notifyCallOut((CallOut$2) target, call);
                break;
            // Only the constructors set kind, and only to 0 or 1, so this branch handles kind 1.
            default:
                Call.notifyListener(call, (ICallListener) target);

        }
    }
}
