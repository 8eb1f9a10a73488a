package ru.syrivel.lk.telemed.room.view

import unnamed.dialPhone

internal class TelemedRoomFragmentCreateSpannableActions1(
    private val fragment: TelemedRoomFragment,
    private val url: String
): () -> Unit {
    /**
     * Tracking runs after dialPhone, so it is skipped if that call throws.
     */
    override fun invoke() {
        with(fragment) {
            requireContext().dialPhone(url)
            viewModel.trackTelemedSupportClick()
        }
    }
}
