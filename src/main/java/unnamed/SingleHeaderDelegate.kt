package unnamed

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.cell_single_header.*

import ru.avapeter.selfservice.R

class SingleHeaderDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_single_header) {

    override fun onBindCell(model: Countable, viewHolder: RecyclerView.ViewHolder) {
        val item = model as SingleHeaderCell
        val holder = viewHolder as CellViewHolder
        holder.textView.text = item.text
        // headerType is applied as a text alignment value, so it must hold a View.TEXT_ALIGNMENT_*
        // constant.
        holder.textView.textAlignment = item.headerType
    }
}
