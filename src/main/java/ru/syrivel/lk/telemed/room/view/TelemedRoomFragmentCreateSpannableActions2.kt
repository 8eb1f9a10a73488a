/*
 * Action that gets the fragment's nav controller and follows the feedback navigation action from
 * the telemed room, passing no extra arguments.
 */
package ru.syrivel.lk.telemed.room.view

import ru.avapeter.selfservice.R

import unnamed.Action
import unnamed.CommonHelpers

internal class TelemedRoomFragmentCreateSpannableActions2(
    private val fragment: TelemedRoomFragment
): () -> Unit {
    override fun invoke() {
        CommonHelpers.findNavController(fragment)
            .navigate(R.id.action_telemed_room_to_feedback, null, null, null)
    }
}
