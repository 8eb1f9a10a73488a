/*
 * Shows one appointment category as a RecyclerView row and sends taps on it to a callback given by
 * the caller. For each bind it casts the generic cell and holder and copies the title, content and
 * icon into the holder's views. It then sets a click handler that passes the cell's category and
 * its nullable modeUrl to onCategorySelected.
 */
package ru.syrivel.lk.appointments.make.appointmentCategories.view.adapter.delegate

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_appointment_category.captionTextView
import kotlinx.android.synthetic.main.cell_appointment_category.descriptionTextView
import kotlinx.android.synthetic.main.cell_appointment_category.iconImageView
import kotlinx.android.synthetic.main.cell_appointment_category.rootCardView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import unnamed.BaseViewHolderAdapter
import unnamed.BinaryTransform
import unnamed.CellViewHolder
import unnamed.ChooseAppointmentCategoryCell
import unnamed.Countable
import unnamed.setOnClick

internal class ChooseAppointmentCategoryCellDelegate(
    private val onCategorySelected: BinaryTransform<AppointmentCategoryTypeModel, String?, Unit>,
) : BaseViewHolderAdapter<Countable>(R.layout.cell_appointment_category) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // Both casts assume the adapter only gives this delegate ChooseAppointmentCategoryCell
        // items in CellViewHolder holders, and any other type throws ClassCastException here.
        cell as ChooseAppointmentCategoryCell
        holder as CellViewHolder

        val title = cell.title

        holder.captionTextView.text = title
        holder.descriptionTextView.text = cell.content
        holder.iconImageView
            .setImageDrawable(holder.containerView.context.getDrawable(cell.iconRes))
        // The card uses the caption as its accessibility description, so screen readers announce
        // the same title that is shown on screen.
        holder.rootCardView.contentDescription = title

        holder.itemView.setOnClick {
            onCategorySelected.apply(cell.category, cell.modeUrl)
        }
    }

}
