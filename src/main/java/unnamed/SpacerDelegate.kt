package unnamed

import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R

/**
 * Binds the TextItem subheader rows that the list cell builders add. cell_subheader holds only
 * the text view, so withDivider is not drawn here.
 */
class SpacerDelegate : BaseViewHolderAdapter<TextItem>(R.layout.cell_subheader) {

    override fun onBindCell(cell: TextItem, holder: CellViewHolder) {
        (holder.findCachedViewById(R.id.textView) as AppCompatTextView).text = cell.text
    }
}
