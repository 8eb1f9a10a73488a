/*
 * Queries the given AudioManager for all of its input and output audio devices in one call.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

public final class AudioDevices {
    public static AudioDeviceInfo[] getAllAudioDevices(AudioManager audioManager) {
        return audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
    }
}
