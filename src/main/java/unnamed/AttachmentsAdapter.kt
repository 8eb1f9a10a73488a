/*
 * Shows file attachments through one FileAttachmentDelegate built with onFileSelected, diffed by
 * ItemDiffCallback; test accepts every index.
 */
package unnamed

import java.io.File
import ru.syrivel.lk.common.view.attachments.FileAttachmentDelegate

class AttachmentsAdapter(
    val onFileSelected: (File) -> Unit
) : ItemsAdapter(ItemDiffCallback()), IndexPredicate {

    init {
        delegatesManager.addDelegate(FileAttachmentDelegate(onFileSelected))
    }

    override fun test(index: Int): Boolean {
        return true
    }
}
