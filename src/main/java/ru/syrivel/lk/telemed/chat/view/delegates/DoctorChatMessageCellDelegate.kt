/*
 * Binds one doctor message in the chat list, showing either a plain text bubble or an attachment
 * preview depending on whether the cell carries a URL. With a URL, Glide loads the file into the
 * preview with 8 dp rounded corners, a tap hands the URL to any app that handles ACTION_VIEW, and
 * the cell text is used as the file name. Without a URL, the text goes to the message view and the
 * preview is hidden.
 */
package ru.syrivel.lk.telemed.chat.view.delegates

import android.content.Intent
import android.net.Uri

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.cell_doctor_chat_message.*

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.DoctorChatMessageCell
import unnamed.MediaFileUtils
import unnamed.dpToPx
import unnamed.setOnClick
import unnamed.setVisibleOrInvisible

class DoctorChatMessageCellDelegate :
    BaseViewHolderAdapter<Countable>(R.layout.cell_doctor_chat_message) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException if the adapter routes any other cell or holder type
        // to this delegate.
        cell as DoctorChatMessageCell
        holder as CellViewHolder
        val text = cell.text
        val url = cell.url
        url?.let { fileUrl ->
            holder.previewImageView.setOnClick {
                holder.itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl)))
            }
            // The same drawable serves as both placeholder and error image, and
            // DiskCacheStrategy.ALL keeps both the source and the transformed bitmap on disk.
            Glide.with(holder.itemView.context)
                .load(url)
                .apply(
                    RequestOptions()
                        .transform(
                            RoundedCorners(
                                holder.itemView.context.dpToPx(8)
                            ),
                            true
                        )
                        .downsample(DownsampleStrategy.CENTER_INSIDE)
                        .placeholder(R.drawable.bg_attaching_file)
                        .error(R.drawable.bg_attaching_file)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(holder.previewImageView)
            holder.fileNameTextView.text = text
            // The file name is shown only for attachments that are not images
            holder.fileNameTextView.setVisibleOrInvisible(MediaFileUtils.getMimeType(url)?.contains("image") != true)
        }
        holder.doctorMessageTextView.text = text
        // Exactly one of the two views is shown: with url = null the text view is visible and the
        // preview is not, and with any URL it is the other way round.
        holder.doctorMessageTextView.setVisibleOrInvisible(url == null)
        holder.previewView.setVisibleOrInvisible(url != null)
    }
}
