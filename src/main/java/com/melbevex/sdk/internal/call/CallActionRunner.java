/*
 * Wraps one deferred call-layer operation as a Runnable. Each constructor stores its object in
 * target and sets a fixed kind code. run() switches on that code, casts target back, and calls the
 * matching static handler, or calls onSetSuccess() or release() on the object itself. Both fields
 * are final and set together, so the cast always matches the type the constructor took.
 */
package com.melbevex.sdk.internal.call;

import org.webrtc.SurfaceViewRenderer;

public final class CallActionRunner implements Runnable {
    /**
     * Held as Object so that one class can carry eight unrelated types; only kind says which cast
     * is valid.
     */
    public final Object target;
    public final int kind;

    public CallActionRunner(Call.CallAction callAction) {
        this.kind = 0;
        this.target = callAction;
    }

    public CallActionRunner(Call.CallActionIceRestart callActionIceRestart) {
        this.kind = 3;
        this.target = callActionIceRestart;
    }

    public CallActionRunner(Call.CallActionHandleReInvite callActionHandleReInvite) {
        this.kind = 2;
        this.target = callActionHandleReInvite;
    }

    public CallActionRunner(CallIn callIn) {
        this.kind = 4;
        this.target = callIn;
    }

    public CallActionRunner(PCStream stream) {
        this.kind = 5;
        this.target = stream;
    }

    public CallActionRunner(ISdpSetObserver setObserver) {
        this.kind = 6;
        this.target = setObserver;
    }

    public CallActionRunner(SurfaceViewRenderer surfaceViewRenderer) {
        this.kind = 7;
        this.target = surfaceViewRenderer;
    }

    public CallActionRunner(Call$CallAction$1 innerAction) {
        this.kind = 1;
        this.target = innerAction;
    }

    @Override
    public final void run() {
        // Kind 7 has no label of its own and falls to default, so any new kind needs its own case
        // here, or run() would treat its target as a SurfaceViewRenderer.
        switch (this.kind) {
            case 0:
                Call.CallAction.runAction((Call.CallAction) this.target);
                return;
            case 1:
                Call$CallAction$1.runInnerAction((Call$CallAction$1) this.target);
                return;
            case 2:
                Call.CallActionHandleReInvite.runReInvite((Call.CallActionHandleReInvite) this.target);
                return;
            case 3:
                Call.CallActionIceRestart.runIceRestart((Call.CallActionIceRestart) this.target);
                return;
            case 4:
                CallIn.runIncomingTask((CallIn) this.target);
                return;
            case 5:
                PCStream.runStreamTask((PCStream) this.target);
                return;
            case 6:
                ((ISdpSetObserver) this.target).onSetSuccess();
                return;
            default:
                ((SurfaceViewRenderer) this.target).release();
                return;
        }
    }
}
