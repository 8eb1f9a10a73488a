/*
 * Wraps a medical attachment as a list cell, and count() returns the cell's layout resource id
 * rather than a number of items.
 */
package unnamed

import androidx.annotation.LayoutRes
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.attachment.medical.model.MedicalAttachment

class MedicalAttachmentCell(
        val attachment: MedicalAttachment
) : CellItem {
    @LayoutRes
    override fun count(): Int = R.layout.cell_medical_attachment
}
