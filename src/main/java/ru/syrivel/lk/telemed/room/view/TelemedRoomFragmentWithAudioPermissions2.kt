/*
 * Action that asks the fragment to show the audio permission denied dialog.
 */
package ru.syrivel.lk.telemed.room.view

import unnamed.Action

internal class TelemedRoomFragmentWithAudioPermissions2(
    private val fragment: TelemedRoomFragment
): () -> Unit {

    override fun invoke() {
        fragment.showAudioPermissionDeniedDialog()
    }

}
