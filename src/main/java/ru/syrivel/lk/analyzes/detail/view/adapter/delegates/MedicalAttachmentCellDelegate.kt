/*
 * Binds a medical attachment cell in a RecyclerView list: it shows the attachment name, picks a
 * file-type icon from the MIME type and passes taps to the owner's onAttachmentClick callback.
 */
package ru.syrivel.lk.analyzes.detail.view.adapter.delegates

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.attachment.medical.model.MedicalAttachment

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.MedicalAttachmentCell
import unnamed.ValueFunction
import unnamed.getDrawable
import unnamed.setOnClick

class MedicalAttachmentCellDelegate(
    val onAttachmentClick: (MedicalAttachment) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_medical_attachment) {
    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException for any other cell or holder type, so this delegate
        // must only receive MedicalAttachmentCell items.
        cell as MedicalAttachmentCell
        holder as CellViewHolder

        val root = holder.itemView

        val textView = root.findViewById<AppCompatTextView>(R.id.medicalAttachmentText)
        textView.text = cell.attachment.name

        val imageView = root.findViewById<AppCompatImageView>(R.id.medicalAttachmentIcon)
        // Matching is exact and case-sensitive: "image/jpeg" gets the JPG icon, while "image/JPEG"
        // or "image/gif" get the unknown-file icon.
        val iconRes = when (cell.attachment.mimeType) {
            "image/jpg", "image/jpeg" -> R.drawable.ic_file_jpg
            "image/png" -> R.drawable.ic_file_png
            "application/pdf" -> R.drawable.ic_file_pdf
            else -> R.drawable.ic_file_unknown
        }
        imageView.setImageDrawable(root.getDrawable(iconRes))

        root.setOnClick {
            onAttachmentClick(cell.attachment)
        }
    }
}
