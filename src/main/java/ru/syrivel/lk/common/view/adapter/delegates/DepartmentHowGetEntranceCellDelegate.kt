/*
 * Binds a department entrance row: tapping its container passes the cell's title to the callback
 * given at construction.
 */
package ru.syrivel.lk.common.view.adapter.delegates

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.DepartmentEntranceCell
import unnamed.setOnClick

class DepartmentHowGetEntranceCellDelegate(
    private val onEntranceClick: (String) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.view_department_how_get_entrance) {
    /**
     * The casts smart-cast cell and holder for the lines below; a cell of any other type throws
     * ClassCastException.
     */
    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        (cell as DepartmentEntranceCell) to (holder as CellViewHolder)
        holder.itemView.findViewById<FrameLayout>(R.id.departmentHowGetEntranceContainer).setOnClick {
            onEntranceClick.invoke(cell.title)
        }
    }
}
