/*
 * Binds a cell's caption and content to a list row and turns pattern matches in the content into
 * actionable spans. The spans act through this item's own handlers: phone taps go to the
 * onPhoneClick callback given at construction, and site taps do nothing. Each text view is shown
 * only when its text is not blank.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import renrerel.kotlin.text.movementmethods.SpannableStringParcelable
import kotlinx.android.synthetic.main.cell_plain_text_with_caption_and_action.view.captionTextView
import kotlinx.android.synthetic.main.cell_plain_text_with_caption_and_action.view.contentTextView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.util.ActionsForSpannableText
import unnamed.setVisibleIf as ifVisible

class PlainTextWithCaptionItem(
        val onPhoneClick: (String) -> Unit
) : BaseViewHolderAdapter<TextTitleWithActionCell>(R.layout.cell_plain_text_with_caption_and_action), ActionsForSpannableText {

    override fun onBindCell(cell: TextTitleWithActionCell, holder: CellViewHolder) {
        val itemView = holder.itemView
        val captionTextView = itemView.findViewById<AppCompatTextView>(R.id.captionTextView)
        captionTextView.text = cell.caption

        // The caption style comes from the cell, so each cell can style its caption differently.
        itemView.captionTextView.setTextAppearance(itemView.context, cell.captionStyle)

        // Matches are turned into spans wired to this item's call and goToSite handlers.
        itemView.contentTextView.text = SpannableUtils.highlightMatches(itemView.context, SpannableStringParcelable(cell.content), getPatternActions(itemView.context))

        // This movement method makes the spans respond to touches.
        itemView.contentTextView.movementMethod = LinkTouchMovementMethod
        itemView.captionTextView.ifVisible(FileTypeChecker.isNotBlank(cell.caption))
        itemView.contentTextView.ifVisible(FileTypeChecker.isNotBlank(cell.content))
    }

    /**
     * Forwards the matched phone text unchanged to the callback.
     */
    override fun call(phone: String) {
        onPhoneClick.invoke(phone)
    }

    override fun goToSite(site: String) {
        // Site links are not handled by this item.
    }
}
