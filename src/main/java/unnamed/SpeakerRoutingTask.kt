/*
 * Runnable that routes audio output to the speaker through the SDK's audio device manager.
 */
package unnamed

import com.melbevex.sdk.Melbevex
import com.melbevex.sdk.hardware.AudioDevice

class SpeakerRoutingTask : Runnable {

    override fun run() {
        Melbevex.getAudioDeviceManager().selectAudioDevice(AudioDevice.SPEAKER)
    }

}
