package ru.syrivel.lk.appointments.make.confirm.di

import unnamed.getParcelableArgument

import androidx.fragment.app.Fragment
import ru.syrivel.lk.appointments.make.confirm.view.ConfirmAppointmentFragment
import ru.syrivel.lk.appointments.make.confirm.view.args.ConfirmAppointmentArguments
import unnamed.ResultSupplier

class ConfirmArgumentsSupplier(private val fragment: Fragment, private val confirmFragment: ConfirmAppointmentFragment) : ResultSupplier<Any> {

    // Reads the confirm arguments from the fragment bundle; fails if the bundle or the entry is missing.
    override fun currentValue(): Any {
        val bundle = confirmFragment.arguments
        // The entry is looked up under "_ARG_KEY", so it must be stored under that exact key.
        val arguments = bundle?.let { getParcelableArgument<ConfirmAppointmentArguments?>(fragment, "_ARG_KEY", it) }
        // The resulting IllegalArgumentException message names the arguments class.
        requireNotNull(arguments) { ConfirmAppointmentArguments::class.java.name + " not found in bundle" }
        return arguments
    }
}
