// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. There is no service behind it: the client never connects, so no call is placed.
package com.melbevex.sdk.call;

public interface IEndpointListener {
    default void onRemoteVideoStreamAdded(IEndpoint endpoint, IVideoStream videoStream) {}
    default void onRemoteVideoStreamRemoved(IEndpoint endpoint, IVideoStream videoStream) {}
    default void onEndpointRemoved(IEndpoint endpoint) {}
}
