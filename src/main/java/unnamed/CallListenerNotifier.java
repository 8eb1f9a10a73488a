/*
 * Static methods, one for each call event, that take the listener, the call and that event's data:
 * an endpoint, a video stream, maps, message strings, a failure code or call stats. The shown
 * bodies contain no statements, so calling any of them changes no state and passes nothing on to
 * the listener. Each method takes the listener first and the call second, with the event data
 * after them.
 */
package unnamed;

import com.melbevex.sdk.call.CallStats;
import com.melbevex.sdk.call.ICall;
import com.melbevex.sdk.call.ICallListener;
import com.melbevex.sdk.call.IEndpoint;
import com.melbevex.sdk.call.IVideoStream;

import java.util.Map;

public final class CallListenerNotifier {
    public static void notifyEndpointAdded(final ICallListener key, final ICall iCall, final IEndpoint endpoint) {
    }

    public static void notifyCallConnected(final ICallListener key, final ICall iCall) {
    }

    /**
     * The map is passed together with a boolean flag, and the shown code uses neither of them.
     */
    public static void notifyCallInfoUpdated(final ICallListener key, final ICall iCall, final Map map, final boolean b) {
    }

    public static void notifyCallMetadata(final ICallListener key, final ICall iCall, final Map map) {
    }

    public static void notifyCallDisconnected(final ICallListener key, final ICall iCall) {
    }

    public static void notifyMessageReceived(final ICallListener key, final ICall iCall, final String s, final String s2, final Map map) {
    }

    public static void notifyVideoStreamAdded(final ICallListener key, final ICall iCall, final IVideoStream stream) {
    }

    /**
     * A failure carries an int code, a string and a map, while an error carries only a string.
     */
    public static void notifyCallFailed(final ICallListener key, final ICall iCall, final int n, final String s, final Map map) {
    }

    public static void notifyCallStarted(final ICallListener key, final ICall iCall) {
    }

    public static void notifyCallError(final ICallListener key, final ICall iCall, final String s) {
    }

    public static void notifyVideoStreamRemoved(final ICallListener key, final ICall iCall, final IVideoStream stream) {
    }

    public static void notifyCustomEvent(final ICallListener key, final ICall iCall, final Map map) {
    }

    public static void notifyCallStats(final ICallListener key, final ICall iCall, final CallStats callStats) {
    }
}
