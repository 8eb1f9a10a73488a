/*
 * Binds a feedback attachment row in a recycler list. Image files get a Glide thumbnail; other
 * files get a cleared preview with a background colour, a document icon and the file name. The
 * remove button passes the row's file back through onRemove.
 */
package ru.syrivel.lk.common.view.attachments

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.android.synthetic.main.cell_feedback_attachment_file.*
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.FeedbackAttachmentItem
import unnamed.MediaFileUtils.isImageFile
import unnamed.toPixels
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class FileAttachmentDelegate(val onRemove: (File) -> Unit) :
    BaseViewHolderAdapter<Countable>(R.layout.cell_feedback_attachment_file) {

    override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
        // The casts assume this delegate only receives FeedbackAttachmentItem cells in
        // CellViewHolder holders; anything else throws ClassCastException.
        cell as FeedbackAttachmentItem
        viewHolder as CellViewHolder

        val file = cell.file
        // Images get a preview; other files show a document icon with their name
        if (isImageFile(file)) {
            Glide
                .with(viewHolder.itemView.context)
                .load(file)
                .into(viewHolder.previewImageView)

            // Both branches set visibility explicitly because recycled holders keep the state left
            // by their previous binding.
            viewHolder.documentLabelImageView.setGone()
            viewHolder.fileNameTextView.setGone()

        } else {
            // Clearing the bitmap keeps a recycled holder from showing a previous file's image.
            viewHolder.previewImageView.setImageBitmap(null)
            viewHolder.previewImageView.setBackgroundColor(
                viewHolder.containerView.context.toPixels(R.color.text_disabled_action)
            )
            viewHolder.documentLabelImageView.setVisible()
            viewHolder.fileNameTextView.setVisible()
            viewHolder.fileNameTextView.text = file.name
        }

        // The listener is reattached on every bind, so it captures the file of the cell currently
        // shown.
        viewHolder.removeFileImageView.setOnClick {
            onRemove.invoke(cell.file)
        }
    }
}
