package ru.syrivel.lk.telemed.room.view

import unnamed.Action

/**
 * Same behaviour as TelemedRoomFragmentOnViewCreated10; both only call goToFaqFragment.
 */
internal class TelemedRoomFragmentOnViewCreated2(
    private val fragment: TelemedRoomFragment
): Action {

    override fun invoke() {
        fragment.goToFaqFragment()
    }

}
