/*
 * Defers one SDP, intent or stats callback as a Runnable that holds up to three objects. Each
 * constructor sets kind and fills target, argument and payload, and run() casts them back to pass
 * to the matching static method. Kind 3, built from a PCStream and a stats report, is served by
 * the default branch.
 */
package com.melbevex.sdk.internal.call;

import android.content.Intent;

import com.melbevex.sdk.call.ICallCompletionHandler;

import java.util.List;

import org.webrtc.RTCStatsReport;
import org.webrtc.SessionDescription;

public final class CallSdpRunner implements Runnable {
    public final Object target;
    /**
     * argument and payload hold different types per kind. For kind 1 the observer sits in argument
     * and the description in payload, which is the reverse of the constructor's parameter order.
     */
    public final Object argument;
    public final Object payload;
    public final int kind;

    public CallSdpRunner(PCStream$1 source, ISdpCreateObserver createObserver, SessionDescription sessionDescription) {
        this.kind = 0;
        this.target = source;
        this.argument = createObserver;
        this.payload = sessionDescription;
    }

    public CallSdpRunner(PCStream stream, RTCStatsReport statsReport, List list) {
        this.kind = 3;
        this.target = stream;
        this.argument = statsReport;
        this.payload = list;
    }

    public CallSdpRunner(PCStream$4 source, SessionDescription sessionDescription, ISdpSetObserver setObserver) {
        this.kind = 1;
        this.target = source;
        this.argument = setObserver;
        this.payload = sessionDescription;
    }

    public CallSdpRunner(Call call, Intent intent, ICallCompletionHandler completionHandler) {
        this.kind = 2;
        this.target = call;
        this.argument = intent;
        this.payload = completionHandler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PCStream$1.notifySdpCreated((PCStream$1) this.target, (ISdpCreateObserver) this.argument, (SessionDescription) this.payload);
                return;
            case 1:
                // payload is passed before argument here, following the parameter order of
                // notifySdpSet rather than the field order.
                PCStream$4.notifySdpSet((PCStream$4) this.target, (SessionDescription) this.payload, (ISdpSetObserver) this.argument);
                return;
            case 2:
                Call.handleIntent((Call) this.target, (Intent) this.argument, (ICallCompletionHandler) this.payload);
                return;
            default:
                PCStream.handleStatsReport((PCStream) this.target, (RTCStatsReport) this.argument, (List) this.payload);
                return;
        }
    }
}
