package ru.syrivel.lk.telemed.room.view

import ru.avapeter.selfservice.R

import androidx.navigation.fragment.findNavController

internal class TelemedRoomFragmentCreateSpannableActions2(
    private val fragment: TelemedRoomFragment
): () -> Unit {
    /**
     * Navigates with no arguments or options; every trailing parameter is passed as null.
     */
    override fun invoke() {
        fragment.findNavController()
            .navigate(R.id.action_telemed_room_to_feedback, null, null, null)
    }
}
