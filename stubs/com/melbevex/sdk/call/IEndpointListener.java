// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. The service behind them is kept in memory (see Melbevex.java).
package com.melbevex.sdk.call;

public interface IEndpointListener {
    default void onRemoteVideoStreamAdded(IEndpoint endpoint, IVideoStream videoStream) {}
    default void onRemoteVideoStreamRemoved(IEndpoint endpoint, IVideoStream videoStream) {}
    default void onEndpointRemoved(IEndpoint endpoint) {}
}
