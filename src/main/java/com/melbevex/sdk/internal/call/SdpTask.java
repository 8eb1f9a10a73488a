/*
 * Wraps one of two deferred SDP operations as a Runnable. Kind 0 applies a SessionDescription
 * through PCStream$3.setSdp with an observer; kind 1 sends a String description with headers
 * through Call.sendSdp.
 */
package com.melbevex.sdk.internal.call;

import java.util.Map;

import org.webrtc.SessionDescription;

// Runs one of two deferred SDP operations, chosen by kind.
public final class SdpTask implements Runnable {

    public final int kind;
    public final Object target;
    /**
     * Holds a SessionDescription for kind 0 and a String for kind 1, and the cast in run must
     * match the constructor used.
     */
    public final Object sdp;
    /**
     * Holds the ISdpSetObserver for kind 0 and the headers Map for kind 1.
     */
    public final Object callbackData;
    public final String sessionId;

    public SdpTask(PCStream$3 stream, SessionDescription sessionDescription, ISdpSetObserver observer, String sessionId) {
        kind = 0;
        target = stream;
        sdp = sessionDescription;
        callbackData = observer;
        this.sessionId = sessionId;
    }

    public SdpTask(Call call, String sessionId, String description, Map headers) {
        kind = 1;
        target = call;
        this.sessionId = sessionId;
        sdp = description;
        callbackData = headers;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PCStream$3.setSdp((PCStream$3) target, (SessionDescription) sdp, (ISdpSetObserver) callbackData, sessionId);
                break;
            default:
                Call.sendSdp((Call) target, sessionId, (String) sdp, (Map) callbackData);

        }
    }
}
