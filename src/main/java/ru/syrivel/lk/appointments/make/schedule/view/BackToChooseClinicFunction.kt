/*
 * Exposes the fragment's backToChooseClinic as a zero-argument ResultSupplier whose currentValue
 * pops the navigation back stack and returns Unit.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.ResultSupplier

internal class BackToChooseClinicFunction(fragment: Any) :
    FunctionReferenceImpl(0, fragment, ScheduleFragment::class.java, "backToChooseClinic", "backToChooseClinic()V", 0), ResultSupplier<Any?> {

    override fun currentValue(): Any {
        // The constructor accepts Any, so this cast throws if another receiver was bound.
        val fragment = receiver as ScheduleFragment
        // Goes back in the fragment's navigation stack
        NavHostFragment.findNavController(fragment).popBackStack()
        return Unit
    }
}
