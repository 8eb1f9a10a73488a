/*
 * Action that hands the stored url and the fragment's context to DimensionUtils.dialPhone, then
 * reports a support click to the view model.
 */
package ru.syrivel.lk.telemed.room.view

import unnamed.Action
import unnamed.DimensionUtils

internal class TelemedRoomFragmentCreateSpannableActions1(
    private val fragment: TelemedRoomFragment,
    private val url: String
): () -> Unit {
    override fun invoke() {
        with(fragment) {
            DimensionUtils.dialPhone(requireContext(), url)
            viewModel.trackTelemedSupportClick()
        }
    }
}
