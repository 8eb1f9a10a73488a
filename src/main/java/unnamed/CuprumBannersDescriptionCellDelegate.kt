package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

/**
 * The description cell under the cuprum screen's banners (CuprumBannersDescriptionCell): a tap on it
 * goes to clickListener.
 */
class CuprumBannersDescriptionCellDelegate(
    private val clickListener: () -> Unit
) : BaseViewHolderAdapter<CuprumBannersDescriptionCell>(R.layout.cell_cuprum_banners_description) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        holder.itemView.setOnClickListener { clickListener() }
    }
}
