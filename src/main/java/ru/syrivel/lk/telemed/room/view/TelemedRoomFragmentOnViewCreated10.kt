package ru.syrivel.lk.telemed.room.view


internal class TelemedRoomFragmentOnViewCreated10 (
    private val fragment: TelemedRoomFragment
): () -> Unit {

    /**
     * Same behaviour as TelemedRoomFragmentOnViewCreated2; both only call showInstructions.
     */
    override fun invoke() {
      fragment.showInstructions()
    }
}
