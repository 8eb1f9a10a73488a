// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. The service behind them is kept in memory (see Melbevex.java).
package com.melbevex.sdk.call;

import java.util.Map;

public interface ICallListener {
    default void onCallConnected(ICall call, Map<String, String> headers) {}
    default void onCallDisconnected(ICall call, Map<String, String> headers, boolean answeredElsewhere) {}
    default void onCallFailed(ICall call, int code, String description, Map<String, String> headers) {}
    default void onLocalVideoStreamAdded(ICall call, IVideoStream videoStream) {}
    default void onLocalVideoStreamRemoved(ICall call, IVideoStream videoStream) {}
    default void onEndpointAdded(ICall call, IEndpoint endpoint) {}
    default void onCallStatsReceived(ICall call, CallStats stats) {}
}
