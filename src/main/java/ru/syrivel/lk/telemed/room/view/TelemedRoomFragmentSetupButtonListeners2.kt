/*
 * Microphone button action that sets audio to the inverse of the button's checked state and
 * reports that state.
 */
package ru.syrivel.lk.telemed.room.view

import ru.avapeter.selfservice.R
import ru.syrivel.lk.telemed.room.view.custom.CheckableImageView

import unnamed.Action

internal class TelemedRoomFragmentSetupButtonListeners2(
    private val fragment: TelemedRoomFragment
): () -> Unit {

    override fun invoke() {
        fragment.run {
            // requireView throws if the fragment has no view when clicked.
            val newState: Boolean = !requireView()
                .findViewById<CheckableImageView>(R.id.microphoneButton)
                .checked
            viewModel.toggleAudio(newState)
            viewModel.trackTelemedMicrophoneSelect(newState)
        }
    }

}
