/*
 * Action that asks the fragment to show the remote video view.
 */
package ru.syrivel.lk.telemed.room.view

import unnamed.Action

internal class TelemedRoomFragmentShowRemoteVideoView1(
    private val fragment: TelemedRoomFragment
): () -> Unit {

    override fun invoke() {
        fragment.showRemoteVideo()
    }
}
