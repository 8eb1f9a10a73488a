/*
 * Shows the Melbevex audio outputs as a pick-list dialog, turning each device into a localized
 * label and passing the labels and this fragment to SpeakerClickListener, which acts on the
 * choice.
 */
package ru.syrivel.lk.telemed.room.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.melbevex.sdk.Melbevex
import com.melbevex.sdk.hardware.AudioDevice
import ru.avapeter.selfservice.R
import unnamed.SpeakerClickListener

class TelemedChooseSpeakerDialogFragment : AppCompatDialogFragment() {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val audioDeviceManager = Melbevex.getAudioDeviceManager()
        val speakers = arrayListOf<String>()

        // Labels are added in device order, one per device, with a placeholder for unmatched
        // devices, so list positions match audioDevices.
        audioDeviceManager.audioDevices.forEach { audioDevice ->
            val speaker = when (audioDevice.toString()) {
                AudioDevice.EARPIECE.toString() -> getString(R.string.telemed_speaker_earpiece)
                AudioDevice.SPEAKER.toString() -> getString(R.string.telemed_speaker_speaker)
                AudioDevice.WIRED_HEADSET.toString() -> getString(R.string.telemed_speaker_wired_headset)
                AudioDevice.BLUETOOTH.toString() -> getString(R.string.telemed_speaker_bluetooth)
                else -> getString(R.string.telemed_speaker_not_available)
            }

            speakers.add(speaker)
        }

        return AlertDialog.Builder(requireContext())
            .setItems(
                speakers.toTypedArray(),
                SpeakerClickListener(speakers, this)
            )
            .create()
            .apply {
                // Applied to the created dialog's window to set the inset background, and a null
                // window skips it.
                window?.setBackgroundDrawableResource(R.drawable.bg_dialog_with_insets)
            }
    }
}
