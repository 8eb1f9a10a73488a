/*
 * Camera button action that either switches video on or off and reports the new state, or, while
 * permissions are missing, launches enableCameraLauncher with its stored input.
 */
package ru.syrivel.lk.telemed.room.view

import renrerel.kotlin.fragment.hasPermission

import ru.avapeter.selfservice.R
import ru.syrivel.lk.telemed.room.view.custom.CheckableImageView

import unnamed.Action

internal class TelemedRoomFragmentSetupButtonListeners1(
    private val fragment: TelemedRoomFragment
): () -> Unit {

    override fun invoke() {
        with(fragment) {
            // Toggle the camera only when every media permission is granted
            if (mediaPermissions.all { hasPermission(it) }) {
                // The new state is the inverse of the button's current check, so a checked button
                // turns video off.
                val newState: Boolean = !requireView()
                    .findViewById<CheckableImageView>(R.id.cameraButton)
                    .checked
                viewModel.toggleVideo(newState)
                viewModel.trackTelemedVideoSelect(newState)

            } else {
                val cameraRequest = enableCameraLauncher
                cameraRequest.launcher.launch(cameraRequest.input)
            }
        }

    }

}
