package ru.syrivel.lk.telemed.room.view


/**
 * Same behaviour as TelemedRoomFragmentOnViewCreated10; both only call showInstructions.
 */
internal class TelemedRoomFragmentOnViewCreated2(
    private val fragment: TelemedRoomFragment
): () -> Unit {

    override fun invoke() {
        fragment.showInstructions()
    }

}
