/*
 * Speaker button action that shows the speaker choice dialog in the fragment's child manager. It
 * reuses a dialog found under a fixed tag or creates a new one. It adds the dialog only when it is
 * not already added, so a dialog that is already added is not added again.
 */
package ru.syrivel.lk.telemed.room.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import unnamed.Action
import unnamed.ResultFactory

internal class TelemedRoomFragmentSetupButtonListeners3(
    private val fragment: TelemedRoomFragment
): () -> Unit {

    override fun invoke() {
        with(fragment) {
            val manager = childFragmentManager
            var bottomSheet: Fragment? = manager
                .findFragmentByTag("TelemedChooseSpeakerDialogFragment_TAG")

            if (bottomSheet == null) {
                bottomSheet = TelemedChooseSpeakerDialogFragment::class.java.newInstance()

            }
            if (bottomSheet is DialogFragment && !bottomSheet.isAdded) {
                ResultFactory.addFragment(
                    manager,
                    0,
                    bottomSheet,
                    "TelemedChooseSpeakerDialogFragment_TAG",
                    1
                )
            }
        }
    }
}
