package unnamed

import android.content.DialogInterface
import com.melbevex.sdk.Melbevex
import ru.syrivel.lk.telemed.room.view.TelemedChooseSpeakerDialogFragment

/**
 * Routes the call audio to the device picked in the speaker dialog. The labels were built in the
 * device manager's order, so position N is the manager's Nth device.
 */
class SpeakerClickListener(
    private val speakers: List<String>,
    private val fragment: TelemedChooseSpeakerDialogFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val audioDeviceManager = Melbevex.getAudioDeviceManager()
        audioDeviceManager.selectAudioDevice(audioDeviceManager.audioDevices[which])
        fragment.dismiss()
    }
}
