/*
 * Binds a CommunicationTypeChooseCell into the cell_telemed_choose layout, filling its caption and
 * icon from the cell's resource IDs. A tap on the row passes the cell's useCamera value to
 * onCheckedChange, which lets the owner react to the chosen communication type.
 */
package ru.syrivel.lk.telemed.room.view.delegates

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.CommunicationTypeChooseCell
import unnamed.Countable
import unnamed.setOnClick

class CommunicationTypeChooseCellDelegate(
    val onCheckedChange: (Boolean) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_telemed_choose) {

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        // These casts assume only this cell and holder type reach the delegate. Any other type
        // throws ClassCastException.
        val cell = item as CommunicationTypeChooseCell
        val holder = viewHolder as CellViewHolder
        (holder.findCachedViewById(R.id.captionTextView) as AppCompatTextView).setText(cell.titleRes)
        (holder.findCachedViewById(R.id.iconImageView) as AppCompatImageView).setImageResource(cell.iconRes)
        // The click listener is set again on every bind, so a recycled row reports the useCamera
        // value of the cell it currently shows.
        holder.itemView.setOnClick {
            onCheckedChange.invoke(cell.useCamera)
        }
    }
}
