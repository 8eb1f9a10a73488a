/*
 * Static bridges that native WebRTC code calls to query a Java VideoEncoderFactory.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoEncoderFactory;

public final class VideoEncoderFactoryJni {
  @CalledByNative
  public static VideoCodecInfo[] getSupportedCodecs(VideoEncoderFactory videoEncoderFactory) {
    // Delegates directly to the factory's own codec list.
    return videoEncoderFactory.getSupportedCodecs();
  }

  @CalledByNative
  public static VideoEncoderFactory.VideoEncoderSelector getEncoderSelector(VideoEncoderFactory videoEncoderFactory) {
    // Returns null whatever the factory, so native callers get no encoder selector.
    return null;
  }
}
