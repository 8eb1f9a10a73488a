/*
 * Binds a caption-and-body text row for medical results and accepts any PlainRowItem. Both
 * onBindCell overloads funnel into bindCell, which runs the base binding first, then sets the
 * caption and renders the body as HTML. When the row carries an order number, the HTML body is
 * replaced by the plain content with that number in bold. A copy button then puts the number on
 * the clipboard and shows a short toast.
 */
package ru.syrivel.lk.common.medicalinfo.view.adapter.delegates

import android.content.ClipData
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.cell_plain_text_caption_with_body_with_buttons.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.adapter.delegates.caption.AbsPlainTextCaptionWithBodyDelegate

import unnamed.Countable
import unnamed.CellViewHolder
import unnamed.HtmlConverter
import unnamed.PlainRowItem
import unnamed.PlainTextCaptionWithBodyCell2
import unnamed.TextSpans
import unnamed.getClipboardManager
import unnamed.isNotNullOrBlank
import unnamed.setOnClick
import unnamed.setVisible

class MedicalInfoResultTextDelegate : AbsPlainTextCaptionWithBodyDelegate<PlainTextCaptionWithBodyCell2>(true, null) {

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        bindCell(item as PlainRowItem, viewHolder as CellViewHolder)
    }

    override fun onBindCell(cell: PlainTextCaptionWithBodyCell2, viewHolder: CellViewHolder) {
        bindCell(cell as PlainRowItem, viewHolder)
    }

    /**
     * Type matching ignores the position and the rest of the list, so this delegate claims every
     * PlainRowItem.
     */
    override fun isForViewType(item: Countable, items: MutableList<Countable>, position: Int): Boolean {
        return isForItem(item, items)
    }

    override fun isForItem(item: Countable, items: List<Countable>): Boolean {
        return item is PlainRowItem
    }

    fun bindCell(cell: PlainRowItem, viewHolder: CellViewHolder) {
        super.onBindCell(cell, viewHolder)
        viewHolder.captionTextView.text = cell.caption

        val contentTextView = viewHolder.contentTextView
        // Newlines are turned into <br> tags so that they survive HTML parsing.
        val txt2 = cell.content.replace("\n", "<br>")
        // API 24 and later use HtmlConverter, while older versions fall back to the deprecated
        // single-argument Html.fromHtml.
        contentTextView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HtmlConverter.toHtml(txt2)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(
                txt2
            )
        }

        val cocon = cell.orderNumber
        // The copy icon is visible only when the order number is non-null and non-blank.
        viewHolder.copyNumberImageView.setVisible(cocon.isNotNullOrBlank())
        if (cocon != null) {
            val contentText = cell.content
            // This text is built from the raw content rather than the HTML-converted text, so it
            // overwrites the earlier HTML rendering and the <br> substitution.
            val spanableContent = SpannableString.valueOf(contentText)
            val spannedContent = TextSpans.applySpan(spanableContent, StyleSpan(Typeface.BOLD), cocon, false)
            viewHolder.contentTextView.text = spannedContent

            val copyBtn = viewHolder.copyNumberImageView
            // The listener is reattached on every bind and captures this cell's order number.
            copyBtn.setOnClick {
                val context = viewHolder.itemView.context
                val str = context.getString(R.string.medical_item_number_copied)
                context.getClipboardManager().setPrimaryClip(ClipData.newPlainText(
                    /* label = */ "Order Number",
                    /* text = */ cocon)
                )
                Toast.makeText(context, str, Toast.LENGTH_SHORT).run {
                    setMargin(0f, .1f)
                    show()
                }
            }
        }
    }
}
