/*
 * A no-argument callback that hands the stored file URL to openUrl on the cell view's context.
 */
package ru.syrivel.lk.telemed.chat.view.delegates

import unnamed.CellViewHolder
import unnamed.openUrl

class OpenFileAction(
    private val holder: CellViewHolder,
    private val fileUrl: String
) : () -> Unit {
    override fun invoke() {
        holder.itemView.context.openUrl(fileUrl)
    }
}
