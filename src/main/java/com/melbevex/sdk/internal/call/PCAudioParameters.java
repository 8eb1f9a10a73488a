/*
 * Holds audio settings for a peer connection: codec, start bitrate, a processing flag, an enabled
 * flag and a MediaConstraints object. Both constructors build a fresh constraints object and then
 * fill its mandatory list with four audio-processing switches.
 */
package com.melbevex.sdk.internal.call;

import org.webrtc.MediaConstraints;

public class PCAudioParameters {

    private String codec;
    private boolean noProcessing;
    private int startBitrate;
    MediaConstraints constraints;
    boolean audioEnabled;

    /**
     * Appends the echo cancellation, auto gain control, highpass filter and noise suppression
     * keys, all "false" when noProcessing is true and all "true" otherwise.
     */
    private void initAudioConstraints(boolean noProcessing) {
        if (noProcessing) {
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "false"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "false"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "false"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "false"));
        } else {
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
        }
    }

    public PCAudioParameters(int startBitrate, String codec, boolean noProcessing) {
        this.startBitrate = startBitrate;
        this.codec = codec;
        this.noProcessing = noProcessing;
        // The constraints object must exist before initAudioConstraints appends to its mandatory
        // list.
        constraints = new MediaConstraints();
        initAudioConstraints(noProcessing);
    }

    /**
     * Defaults are the opus codec, processing on, start bitrate 0 and audio enabled.
     */
    public PCAudioParameters() {
        codec = "opus";
        noProcessing = false;
        startBitrate = 0;
        audioEnabled = true;
        constraints = new MediaConstraints();
        initAudioConstraints(noProcessing);
    }

    public String getAudioCodec() {
        return codec;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

}
