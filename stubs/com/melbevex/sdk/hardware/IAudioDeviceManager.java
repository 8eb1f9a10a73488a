// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. There is no service behind it: the client never connects, so no call is placed.
package com.melbevex.sdk.hardware;

import java.util.List;

public interface IAudioDeviceManager {
    List<AudioDevice> getAudioDevices();
    void selectAudioDevice(AudioDevice audioDevice);
}
