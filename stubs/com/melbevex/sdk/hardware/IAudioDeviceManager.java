// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. The service behind them is kept in memory (see Melbevex.java).
package com.melbevex.sdk.hardware;

import java.util.List;

public interface IAudioDeviceManager {
    List<AudioDevice> getAudioDevices();
    void selectAudioDevice(AudioDevice audioDevice);
    /** The device chosen last. */
    AudioDevice getAudioDevice();
}
