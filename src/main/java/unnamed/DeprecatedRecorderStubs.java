/*
 * Holds two static recorder-attachment entry points for CameraVideoCapturer that do no work: both
 * always throw UnsupportedOperationException, whatever arguments they receive.
 */
package unnamed;

import android.media.MediaRecorder;

import org.webrtc.CameraVideoCapturer;

public final class DeprecatedRecorderStubs {
    @Deprecated
    public static void attachRecorderHandler(CameraVideoCapturer owner, CameraVideoCapturer.MediaRecorderHandler handler) {
        // No argument is checked first, so even null arguments reach this throw.
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }

    @Deprecated
    public static void attachRecorder(CameraVideoCapturer owner, MediaRecorder mediaRecorder, CameraVideoCapturer.MediaRecorderHandler resultHandler) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }
}
