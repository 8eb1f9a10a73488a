/*
 * Binds the main diagnosis row. It first runs the base caption-with-body binding, then sets the
 * caption and HTML content, and shows an info button that hands the bound cell to
 * onDiagnosisClick. It also loads the diagnosis image with Glide, sending a User-Agent header
 * taken from imageLoaderDeps.
 */
package ru.syrivel.lk.decisions.details.view.adapter.delegates

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import renrerel.kotlin.common.setHtmlText
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.adapter.delegates.caption.AbsPlainTextCaptionWithBodyDelegate
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.MainDiagnosisCell as DiagnosisCell
import unnamed.GlideUrl
import unnamed.MainDiagnosisPhotoDelegate as ImageLoaderDeps
import unnamed.ImageViewLoadListener
import com.bumptech.glide.load.model.LazyHeaders
import unnamed.setOnClick
import unnamed.setVisible

internal class MainDiagnosisInfoDelegate(
    private val onDiagnosisClick: (DiagnosisCell) -> Unit,
    private val imageLoaderDeps: ImageLoaderDeps
) : AbsPlainTextCaptionWithBodyDelegate<DiagnosisCell>(compact = true, null) {

    override fun onBindCell(item: DiagnosisCell, holder: CellViewHolder) {
        // The base binding runs first, so the caption and content written below win over anything
        // it sets on the same views.
        super.onBindCell(item, holder)
        holder.itemView.findViewById<AppCompatTextView>(R.id.captionTextView).text = item.caption
        holder.itemView.findViewById<AppCompatTextView>(R.id.contentTextView).setHtmlText(item.content)
        // The button is made visible on every bind, and its click passes the whole cell to the
        // callback.
        holder.itemView.findViewById<AppCompatTextView>(R.id.diagnosisInfoButtonView).setVisible()
        holder.itemView.findViewById<AppCompatTextView>(R.id.diagnosisInfoButtonView).setOnClick {
            onDiagnosisClick(item)
        }
        // A null link becomes an empty string and is still passed to Glide rather than skipping
        // the load.
        val mainDiagnosisImageLink = item.diagnosisInfo.was.orEmpty()
        holder.itemView.findViewById<AppCompatImageView>(R.id.mainDiagnosisImageView).run {
            // The image request is sent with the app's User-Agent header
            Glide.with(context).load(
                GlideUrl(
                    mainDiagnosisImageLink,
                    LazyHeaders.Builder()
                        .addHeader("User-Agent", imageLoaderDeps.delegate?.buildUserAgent().orEmpty())
                        .build()
                )
            )
                .listener(ImageViewLoadListener())
                .into(this)
        }
    }

    override fun isForItem(item: Countable, items: List<Countable>): Boolean {
        // Only diagnosis cells are claimed, which lets onBindCell receive the item already typed.
        return item is DiagnosisCell
    }
}
