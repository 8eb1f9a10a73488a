/*
 * Static entry points that native WebRTC code calls for peer connection observer events: ICE
 * connection change, selected candidate pair change, new track and connection state change. Each
 * method takes the observer and the event data, but every body is empty, so nothing is done with
 * either.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.PeerConnection;
import org.webrtc.RtpTransceiver;

public final class ObserverBridge {
    @CalledByNative("Observer")
    public static void onIceConnectionChange(PeerConnection.Observer observer, PeerConnection.IceConnectionState iceConnectionState) {
    }

    @CalledByNative("Observer")
    public static void onSelectedCandidatePairChanged(PeerConnection.Observer observer, CandidatePairChangeEvent candidatePairChangeEvent) {
    }

    @CalledByNative("Observer")
    public static void onTrack(PeerConnection.Observer observer, RtpTransceiver rtpTransceiver) {
    }

    @CalledByNative("Observer")
    public static void onConnectionChange(PeerConnection.Observer observer, PeerConnection.PeerConnectionState newState) {
    }
}
