/*
 * Binds a numbered, titled text row in a RecyclerView and turns pattern matches in its content
 * into tappable spans. The span actions come from ActionsForSpannableText: phone taps go to the
 * constructor callback, and site taps are ignored.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.text.movementmethods.SpannableStringParcelable
import kotlinx.android.synthetic.main.cell_numbered_text_with_title.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.util.ActionsForSpannableText

class NumberedTextCell2(
        val onPhoneClickAction: (String) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_numbered_text_with_title), ActionsForSpannableText {

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        // These casts assume the adapter routes only NumberedTextCell items and CellViewHolder
        // holders here; anything else throws ClassCastException.
        item as NumberedTextCell
        viewHolder as CellViewHolder
        viewHolder.itemView.apply {
            // Without this movement method, the highlighted spans would not respond to touches.
            contentTextView.movementMethod = LinkTouchMovementMethod

            contentTextView.text = SpannableUtils.highlightMatches(
                    context,
                    SpannableStringParcelable(item.content),
                    getPatternActions(context)
            )

            // For example, number 3 is shown as "3.".
            numberTextView.text = "${item.number}."
            titleTextView.text = item.title
        }
    }

    /**
     * Phone taps go to the supplied action.
     */
    override fun call(phone: String) {
        onPhoneClickAction.invoke(phone)
    }

    override fun goToSite(site: String) {
        // Site links are not handled in this cell
    }
}
