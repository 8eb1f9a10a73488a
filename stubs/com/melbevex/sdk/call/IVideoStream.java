// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. There is no service behind it: the client never connects, so no call is placed.
package com.melbevex.sdk.call;

import org.webrtc.VideoSink;

public interface IVideoStream {
    String getVideoStreamId();
    void addVideoRenderer(VideoSink renderer, RenderScaleType scaleType);
    void removeVideoRenderer(VideoSink renderer);
}
