/*
 * Binds a patient cell to a row by writing the patient's name into the row's text input.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import ru.avapeter.selfservice.R

class ConfirmAppointmentPatientBinder : BaseViewHolderAdapter<Countable>(R.layout.cell_confirm_appointment_patient) {
	override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
		// Both casts throw ClassCastException if the adapter passes a different cell or holder
		// type.
		val cell = item as PatientCell
		holder as CellViewHolder

		holder.itemView.findViewById<TextInputEditText>(R.id.patientInputEditText)
			.setText(cell.name)
	}
}
