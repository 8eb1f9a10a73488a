/*
 * Reads the success screen's Parcelable argument from the fragment's arguments bundle each time a
 * value is requested, and fails instead of returning null.
 */
package ru.syrivel.lk.appointments.make.success.screen.di

import android.os.Parcelable
import androidx.fragment.app.Fragment
import ru.syrivel.lk.appointments.make.success.screen.arguments.SuccessAppointmentArguments
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentFragment
import unnamed.ResultSupplier
import unnamed.getParcelableArgument

/**
 * Класс для получения аргументов экрана успешной записи на приём
 *
 * @property fragment Фрагмент
 * @property screenFragment Фрагмент
 */
class SuccessAppointmentArgumentsGetter(
    fragment: SuccessAppointmentFragment,
    val screenFragment: SuccessAppointmentFragment
) : ResultSupplier<Any> {

    val fragment: Fragment = fragment

    override fun currentValue(): Any {
        // If screenFragment has no arguments bundle, the lookup under "_ARG_KEY" is skipped and
        // args stays null.
        val args: Parcelable? = screenFragment.arguments?.let { getParcelableArgument(fragment, "_ARG_KEY", it) }
        // A missing value throws IllegalArgumentException naming SuccessAppointmentArguments, so
        // callers never receive null.
        return requireNotNull(args) { "${SuccessAppointmentArguments::class.java.name} not found in bundle" }
    }
}
