/*
 * Binds a two-tab header cell in a RecyclerView list: taps on the inactive future and past buttons
 * report a Tabs value to the caller, and binding shows the active block of the selected tab.
 */
package ru.syrivel.lk.common.view.tabs

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.cell_appointment_tab.*

import ru.syrivel.lk.domain.common.Tabs

import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.TabCell
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class TabsCellDelegate(val onTabSelected: (Tabs) -> Unit) :
    BaseViewHolderAdapter<Countable>(ru.avapeter.selfservice.R.layout.cell_appointment_tab) {

    /**
     * The listeners are set when the holder is created, not on each bind; they need no item state,
     * only a fixed Tabs value.
     */
    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.futureAppointmentsInactiveButton.setOnClick {
            onTabSelected(Tabs.FUTURE)
        }
        holder.pastAppointmentsInactiveButton.setOnClick {
            onTabSelected(Tabs.PAST)
        }
    }

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        item as TabCell
        holder as CellViewHolder
        // Any value other than FUTURE, PAST included, shows the past block and hides the future
        // one.
        if (item.currentSelect == Tabs.FUTURE) {
            holder.futureAppointmentsActiveBlock.setVisible()
            holder.pastAppointmentsActiveBlock.setGone()
        } else {
            holder.futureAppointmentsActiveBlock.setGone()
            holder.pastAppointmentsActiveBlock.setVisible()
        }
    }

}
