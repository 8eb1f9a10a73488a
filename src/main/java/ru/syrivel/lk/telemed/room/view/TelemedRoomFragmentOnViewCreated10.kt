package ru.syrivel.lk.telemed.room.view

import unnamed.Action

internal class TelemedRoomFragmentOnViewCreated10 (
    private val fragment: TelemedRoomFragment
): Action {

    /**
     * Same behaviour as TelemedRoomFragmentOnViewCreated2; both only call goToFaqFragment.
     */
    override fun invoke() {
      fragment.goToFaqFragment()
    }
}
