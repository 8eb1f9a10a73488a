/*
 * Binds one registration-type cell into the card layout. The title resource fills both the visible
 * caption and the card's content description. The cell's icon goes into the image view, and a
 * click hands the cell's registration type to the callback given at construction.
 */
package ru.syrivel.lk.auth.registration.type.view.adapter.cells

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.registration.type.model.RegistrationType
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.RegistrationTypeCell
import unnamed.getStringResource
import unnamed.setOnClick

class RegistrationTypeCellDelegate(
    private val onClick: (type: RegistrationType) -> Unit
) : BaseViewHolderAdapter<RegistrationTypeCell>(R.layout.cell_registration_type) {

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        // Both casts are preconditions: an item that is not a RegistrationTypeCell, or a holder
        // that is not a CellViewHolder, throws ClassCastException instead of binding.
        val cell = item as RegistrationTypeCell
        val holder = viewHolder as CellViewHolder
        val itemView = holder.itemView
        with(itemView) {
            // The card's description is resolved from the same titleRes as the caption, so
            // accessibility services announce the visible title.
            findViewById<CardView>(R.id.rootCardView).contentDescription =
                getStringResource(cell.titleRes)
            findViewById<AppCompatTextView>(R.id.captionTextView).setText(cell.titleRes)
            findViewById<AppCompatImageView>(R.id.iconImageView).setImageResource(cell.iconRes)
            // Inside with(itemView) the handler is attached to the whole item view, not only the
            // card.
            setOnClick { onClick(cell.registrationType) }
        }
    }
}
