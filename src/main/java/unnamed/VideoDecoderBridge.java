/*
 * Static entry points marked as called from native WebRTC code. createDecoder forwards the codec
 * name to the given factory. The by-name variant always throws, and getSupportedCodecs always
 * returns an empty array, whatever factory is given.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoder;
import org.webrtc.VideoDecoderFactory;

public final class VideoDecoderBridge {
    @CalledByNative
    public static VideoDecoder createDecoder(VideoDecoderFactory videoDecoderFactory, VideoCodecInfo videoCodecInfo) {
        return videoDecoderFactory.createDecoder(videoCodecInfo.getName());
    }

    @Deprecated
    public static VideoDecoder createDecoderByName(VideoDecoderFactory videoDecoderFactory, String codecName) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }

    @CalledByNative
    public static VideoCodecInfo[] getSupportedCodecs(VideoDecoderFactory videoDecoderFactory) {
        return new VideoCodecInfo[0];
    }
}
