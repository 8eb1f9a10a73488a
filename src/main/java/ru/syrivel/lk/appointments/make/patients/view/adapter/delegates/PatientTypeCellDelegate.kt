/*
 * Binds a patient-type cell into the cell_patient_type layout. The caption and card label come
 * from the type's name, while the icon and description are picked by whether patientType.name
 * equals "ADULT". Taps are wired once per holder and pass the position to onClick.
 */
package ru.syrivel.lk.appointments.make.patients.view.adapter.delegates

import android.annotation.SuppressLint

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.BaseViewHolderAdapter
import unnamed.PatientTypeCell
import unnamed.handleItemClick
import unnamed.setOnClick

internal class PatientTypeCellDelegate(
    private val onClick: (Int) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_patient_type) {

    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.itemView.setOnClick {
            holder.handleItemClick(onClick)
        }
    }

    /**
     * Suppresses the lint warning about loading drawables through Context.getDrawable rather than
     * a compat helper.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
        // As in the patient delegate, any other cell or holder type makes these casts throw.
        val actualCell = cell as PatientTypeCell
        val actualViewHolder = viewHolder as CellViewHolder

        val context = actualViewHolder.itemView.context

        actualViewHolder.itemView.findViewById<AppCompatTextView>(R.id.captionTextView).apply {
            text = actualCell.doctorType.name
        }
        actualViewHolder.itemView.findViewById<AppCompatImageView>(R.id.patientIconImageView)
            .apply {
                // This is an exact, case-sensitive match: "ADULT" gives ic_man, and every other
                // name, "adult" included, gives ic_nipple.
                background = context.getDrawable(
                    if (actualCell.doctorType.patientType.name == "ADULT") R.drawable.ic_man
                    else R.drawable.ic_nipple
                )
            }
        actualViewHolder.itemView.findViewById<AppCompatTextView>(R.id.descriptionTextView).apply {
            // Uses the same test as the icon, so the icon and the text always agree.
            text = context.getText(
                if (actualCell.doctorType.patientType.name == "ADULT") R.string.patient_type_adult
                else R.string.patient_type_child
            )
        }
        actualViewHolder.itemView.findViewById<CardView>(R.id.rootCardView).apply {
            contentDescription = actualCell.doctorType.name
        }
    }

}
