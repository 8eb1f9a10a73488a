package com.melbevex.sdk.internal.call;

/**
 * Runnable that dispatches to one of two deferred actions, selected by {@code kind}.
 */
public final class CallRunnable implements Runnable {
    public final Call call;
    public final Object payload;
    // 0: payload is a CallOut$3; otherwise payload is a String
    public final int kind;

    /**
     * Kind 0 carries a CallOut$3; the other constructor sets kind 1 with an audio device name.
     */
    public CallRunnable(CallOut$3 payload, Call call) {
        this.kind = 0;
        this.payload = payload;
        this.call = call;
    }

    public CallRunnable(Call call, String audioDevice) {
        this.kind = 1;
        this.payload = audioDevice;
        this.call = call;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Call call = this.call;
        Object obj = this.payload;
        switch (i) {
            case 0:
                CallOut$3.runDeferred((CallOut$3)obj, call);
                return;
            // Any non-zero kind lands here, so the String cast relies on the constructor having
            // set kind and payload together.
            default:
                Call.runDeferred(call, (String)obj);
                return;
        }
    }
}
