/*
 * Action that launches cameraLauncher with the given uri as its input.
 */
package ru.syrivel.lk.telemed.room.view

import android.net.Uri

import unnamed.Action

internal class TelemedRoomFragmentTakePictureUri(
    private val fragment: TelemedRoomFragment,
    private val uri: Uri
): () -> Unit {

    override fun invoke() {
        fragment.cameraLauncher.launcher.launch(uri)
    }

}
