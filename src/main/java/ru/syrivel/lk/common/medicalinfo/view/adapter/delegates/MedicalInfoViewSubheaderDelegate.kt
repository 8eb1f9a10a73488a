/*
 * Binds a subheader row that shows the item's text and a filter icon. The icon is visible only
 * when the cell has a filter type. Tapping the icon passes onFilterClick to dispatch on the
 * holder, and that listener is attached only once, when the holder is created.
 */
package ru.syrivel.lk.common.medicalinfo.view.adapter.delegates

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.cell_medical_info_view_subheader.*

import ru.avapeter.selfservice.R

import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.MedicalInfoSubheaderCell
import unnamed.invokeWithPosition as dispatch
import unnamed.setOnClick
import unnamed.setVisible

class MedicalInfoViewSubheaderDelegate(
    val onFilterClick: (Int) -> Unit,
) : BaseViewHolderAdapter<Countable>(
    R.layout.cell_medical_info_view_subheader,
) {
    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.filterImageView.setOnClick {
            holder.dispatch(onFilterClick)
        }
    }

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        // This cast is unchecked, so any other item type throws ClassCastException.
        item as MedicalInfoSubheaderCell
        viewHolder as CellViewHolder
        viewHolder.textView.text = item.text
        viewHolder.filterImageView.setVisible(item.filterType != null)
    }
}
