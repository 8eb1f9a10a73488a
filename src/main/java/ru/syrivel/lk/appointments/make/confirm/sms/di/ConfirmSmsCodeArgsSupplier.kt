/*
 * Returns the dialog's arguments by looking up a Parcelable under the key "_ARG_KEY" in the dialog
 * fragment's arguments bundle.
 */
package ru.syrivel.lk.appointments.make.confirm.sms.di

import unnamed.getParcelableArgument

import android.os.Parcelable

import androidx.fragment.app.Fragment

import ru.syrivel.lk.appointments.make.confirm.sms.view.ConfirmAppointmentSmsCodeDialogArguments
import ru.syrivel.lk.appointments.make.confirm.sms.view.ConfirmAppointmentSmsCodeDialogFragment

import unnamed.ResultSupplier

// Reads the dialog arguments from the fragment's bundle, failing when they are absent.
class ConfirmSmsCodeArgsSupplier(
	private val fragment: Fragment,
	private val dialogFragment: ConfirmAppointmentSmsCodeDialogFragment,
) : ResultSupplier<Any> {

	override fun currentValue(): Any {
		// With no arguments bundle the let block is skipped and the result is null. The lookup is
		// given fragment, not dialogFragment.
		val parcelable: Parcelable? = dialogFragment.arguments?.let {
			getParcelableArgument(
				fragment,
				"_ARG_KEY",
				it
			)
		}
		return parcelable
			?: throw IllegalArgumentException("${ConfirmAppointmentSmsCodeDialogArguments::class.java.name} not found in bundle")
	}
}
