// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. The service behind them is kept in memory (see Melbevex.java).
package com.melbevex.sdk.call;

import org.webrtc.VideoSink;

public interface IVideoStream {
    String getVideoStreamId();
    void addVideoRenderer(VideoSink renderer, RenderScaleType scaleType);
    void removeVideoRenderer(VideoSink renderer);
}
