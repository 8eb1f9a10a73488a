/*
 * Binds one row of a chat message sent by the patient, either as plain text or as an attachment
 * preview. When the item carries a url, the preview image is loaded with Glide, its tap action is
 * enabled only for messages in SUCCESS state, and the file name is shown only for non-image MIME
 * types. The item's text is used both as the message body and as the attachment's file name.
 * Finally the message state picks which of the loader, error button and success icon is visible.
 * The error button forwards the item's id, text and url to the onFileClick callback from the
 * constructor.
 */
package ru.syrivel.lk.telemed.chat.view.delegates

import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ru.avapeter.selfservice.R
import ru.syrivel.lk.telemed.chat.model.MessageState
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.ChatMessageItem
import unnamed.MediaFileUtils
import unnamed.dpToPx
import unnamed.getScreenWidth
import unnamed.setGone
import unnamed.setInvisible
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleOrInvisible

/**
 * Inflates cell_patient_chat_message and keeps no state besides the onFileClick callback.
 */
class PatientChatMessageCellDelegate(
    private val onFileClick: (messageId: Long, fileName: String?, fileUrl: String?) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_patient_chat_message) {

    /**
     * The cell must be a ChatMessageItem and the holder a CellViewHolder, otherwise the unchecked
     * casts throw ClassCastException.
     */
    override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
        val item = cell as ChatMessageItem
        val holder = viewHolder as CellViewHolder

        val state = item.state
        val filename = item.text
        val fileUrl = item.url

        // Inside this block, bare findViewById and context refer to the row's root view.
        with(holder.itemView) {
            // A null url marks a plain text message, so the whole preview setup is skipped.
            if (fileUrl != null) {
                //Тапаем по изображению только если сообщение отправлено
                if (state == MessageState.SUCCESS) {
                    val imageView = holder.itemView
                        .findViewById<AppCompatImageView>(R.id.previewImageView)
                    imageView.setOnClick(OpenFileAction(holder, fileUrl))
                } else {
                    val imageView = holder.itemView
                        .findViewById<AppCompatImageView>(R.id.previewImageView)
                    // Holders are recycled, so a listener left from a previously bound sent
                    // message must be cleared here to keep an unsent attachment from opening.
                    imageView.setOnClickListener(null)
                    imageView.isClickable = false
                }
                // The placeholder and the error drawable are the same, so a failed load looks the
                // same as a pending one.
                Glide.with(this.context)
                    .load(fileUrl)
                    .apply(
                        RequestOptions()
                            .transform(
                                RoundedCorners(holder.itemView.context.dpToPx(8)),
                                true
                            )
                            .downsample(DownsampleStrategy.CENTER_INSIDE)
                            .placeholder(R.drawable.bg_attaching_file)
                            .error(R.drawable.bg_attaching_file)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.previewImageView))

                holder.itemView.findViewById<AppCompatTextView>(R.id.fileNameTextView)
                    .text = filename
                // Имя файла показываем только для неизображений
                val mimeType = MediaFileUtils.getMimeType(fileUrl)
                holder.itemView.findViewById<AppCompatTextView>(R.id.fileNameTextView)
                    .setVisibleOrInvisible(!(mimeType != null && mimeType.startsWith("image")))
            }

            // The text is assigned even for attachments; the visibility call below decides whether
            // it is seen.
            findViewById<AppCompatTextView>(R.id.patientMessageTextView).text = filename
            findViewById<AppCompatTextView>(R.id.patientMessageTextView).setVisibleOrInvisible(fileUrl == null)
            findViewById<View>(R.id.previewView).setVisibleOrInvisible(fileUrl != null)

            // Screen width minus 40dp in pixels. For example, 1080 px at density 2.75 gives 1080 −
            // 110 = 970.
            val textMaxWidth = (context.getScreenWidth().toFloat() -
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        40f,
                        context.resources.displayMetrics
                    )).toInt()

            // The lambda captures item, so the click reports the values from this bind.
            findViewById<AppCompatImageButton>(R.id.errorButton).setOnClick {
                onFileClick(item.id, item.text, item.url)
            }

            findViewById<AppCompatTextView>(R.id.patientMessageTextView).maxWidth =
                textMaxWidth

            // Each branch sets all three indicators, which overwrites whatever a recycled view
            // showed before. Any other state leaves them untouched.
            when (state) {
                MessageState.LOADING -> {
                    findViewById<ProgressBar>(R.id.loaderView).setVisible()
                    findViewById<AppCompatImageButton>(R.id.errorButton).setGone()
                    findViewById<AppCompatImageView>(R.id.successIcon).setInvisible()
                }

                // Only this branch makes the error button visible, so onFileClick is reachable
                // from the UI only for failed messages.
                MessageState.ERROR -> {
                    findViewById<ProgressBar>(R.id.loaderView).setInvisible()
                    findViewById<AppCompatImageButton>(R.id.errorButton).setVisible()
                    findViewById<AppCompatImageView>(R.id.successIcon).setInvisible()
                }

                MessageState.SUCCESS -> {
                    findViewById<ProgressBar>(R.id.loaderView).setInvisible()
                    findViewById<AppCompatImageButton>(R.id.errorButton).setGone()
                    findViewById<AppCompatImageView>(R.id.successIcon).setVisible()
                }

                else -> {
                }
            }
        }
    }
}
