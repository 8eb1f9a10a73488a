/*
 * Supplies the confirm screen's arguments as a Parcelable, read from argumentsFragment's bundle
 * under "_ARG_KEY", with fragment passed to the lookup.
 */
package ru.syrivel.lk.appointments.make.confirm.view

import unnamed.getParcelableArgument

import android.os.Parcelable

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

import ru.syrivel.lk.appointments.make.confirm.view.args.ConfirmAppointmentArguments

import unnamed.ResultSupplier

class ArgumentsLookup(
	val fragment: Fragment,
	val argumentsFragment: Fragment
) : Lambda<Parcelable>(0), ResultSupplier<Parcelable> {
	/**
	 * Throws IllegalArgumentException naming ConfirmAppointmentArguments when the bundle is null
	 * or the lookup finds nothing under the key.
	 */
	override fun currentValue(): Parcelable =
		requireNotNull(
			argumentsFragment.arguments?.let {
				getParcelableArgument(fragment, "_ARG_KEY", it)
			}, {
				"${ConfirmAppointmentArguments::class.java.name} not found in bundle"
			}
	)
}
