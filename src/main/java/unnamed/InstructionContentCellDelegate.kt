package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.instructiotions.blockItem.view.adapter.cells.DetailInstructionItemCell
import ru.syrivel.lk.domain.common.config.model.TelemedInstructionContentType

/**
 * One instruction point (DetailInstructionItemCell): its bullet icon and its blocks as one text. TEXT blocks are plain;
 * a PHONE block's text calls [onPhoneClick] with that text, a LINK block's text calls [onLinkClick] with its link.
 * Used by InstructionSheetAdapter (phone dialer, url opener) and CallbackPairState (the instruction detail dialog).
 */
class InstructionContentCellDelegate(
    private val onPhoneClick: (String) -> Unit,
    private val onLinkClick: (String) -> Unit
) : BaseViewHolderAdapter<DetailInstructionItemCell>(R.layout.cell_detail_instruction_item) {

    override fun onViewHolderCreated(holder: CellViewHolder) {
        (holder.findCachedViewById(R.id.instructionPointTextView) as AppCompatTextView).movementMethod = LinkTouchMovementMethod
    }

    override fun onBindCell(cell: DetailInstructionItemCell, viewHolder: CellViewHolder) {
        // The cell's second value is the bullet drawable (ic_dot, ic_simple_check).
        (viewHolder.findCachedViewById(R.id.instructionPointIconView) as AppCompatImageView).setImageResource(cell.position)
        val textView = viewHolder.findCachedViewById(R.id.instructionPointTextView) as AppCompatTextView
        val text = SpannableStringBuilder()
        cell.data.blocks.forEach { block ->
            if (text.isNotEmpty()) text.append(' ')
            val start = text.length
            text.append(block.content)
            val action: (() -> Unit)? = when (block.type) {
                TelemedInstructionContentType.PHONE -> { { onPhoneClick(block.content) } }
                TelemedInstructionContentType.LINK -> { { onLinkClick(block.link) } }
                TelemedInstructionContentType.TEXT -> null
            }
            action?.let { text.setSpan(SpannableUtils.createActionButton(textView.context, it), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        textView.text = text
    }
}
