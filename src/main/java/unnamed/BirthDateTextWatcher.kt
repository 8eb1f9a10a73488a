/*
 * Copies each edit of the birth date field into the fragment's viewModel.birth and clears any
 * error on birthDateInputLayout, so an old error message goes away as soon as the user types.
 */
package unnamed

import android.text.Editable

import com.google.android.material.textfield.TextInputLayout

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.confirm.view.ConfirmAppointmentFragment

class BirthDateTextWatcher(private val fragment: ConfirmAppointmentFragment) : SimpleTextWatcher() {
	override fun afterTextChanged(editable: Editable) {
		fragment.viewModel.birth.value = editable.toString()
		val inputLayout = fragment.requireView().findViewById<TextInputLayout>(R.id.birthDateInputLayout)
		CommonHelper.clearError(inputLayout)
	}
}
