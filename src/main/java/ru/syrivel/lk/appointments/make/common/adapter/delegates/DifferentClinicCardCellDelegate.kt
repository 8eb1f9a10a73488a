/*
 * Binds a different-clinic card cell from a RecyclerView adapter. Binding clears the name and
 * address text views, attaches a click callback to the card container and sets the card's margins.
 * The cell is cast to ZeroProvider and the holder to CellViewHolder, so passing any other type
 * throws ClassCastException.
 */
package ru.syrivel.lk.appointments.make.common.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.ZeroProvider
import unnamed.ViewUtils2.setMarginsValues
import unnamed.setOnClick

class DifferentClinicCardCellDelegate protected constructor() : BaseViewHolderAdapter<Countable>(0) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        val clinicCardCell = cell as ZeroProvider
        val viewHolder = holder as CellViewHolder

        viewHolder.apply {
            itemView.apply {
                // Both texts are set to null on each bind, so a recycled view keeps no text from
                // an item it showed before.
                findViewById<AppCompatTextView>(R.id.differentClinicName).text = null
                findViewById<AppCompatTextView>(R.id.differentClinicAddress).text = null

                val differentClinicCard = findViewById<LinearLayoutCompat>(R.id.differentClinicCard)
                differentClinicCard.setOnClick {
                    // No click handler is attached to this delegate
                    throw NullPointerException()
                }
                differentClinicCard.setMarginsValues(
                    16,
                    4,
                    16,
                    12
                )
            }
        }
    }
}
