/*
 * Defers one of two calls behind a Runnable. Kind 0 passes a Call and a WSMessage to
 * Call.hD6dDu8oil2N, and every other kind passes a PCStream and an IceCandidate to
 * PCStream.iWxGtQnFK3Ejj4XQu0.
 */
package unnamed;

import com.melbevex.sdk.internal.call.Call;
import com.melbevex.sdk.internal.call.PCStream;
import com.melbevex.sdk.internal.proto.WSMessage;

import org.webrtc.IceCandidate;

public final class CallEventRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public CallEventRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
		switch (kind) {
			case 0:
				com.melbevex.sdk.internal.call.Call call = (com.melbevex.sdk.internal.call.Call) first;
				WSMessage message = (WSMessage) second;
				com.melbevex.sdk.internal.call.Call.hD6dDu8oil2N(call, message);
				break;

			// Any kind except 0 lands here, so a nonzero kind built with Call arguments fails with
			// ClassCastException at the cast.
			default:
				PCStream stream = (PCStream) first;
				IceCandidate candidate = (IceCandidate) second;
				PCStream.iWxGtQnFK3Ejj4XQu0(stream, candidate);
				break;
		}
    }
}
