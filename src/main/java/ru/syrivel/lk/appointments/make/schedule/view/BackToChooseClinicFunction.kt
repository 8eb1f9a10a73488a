package ru.syrivel.lk.appointments.make.schedule.view

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.CommonHelpers
import unnamed.ResultSupplier

internal class BackToChooseClinicFunction(fragment: Any) :
    FunctionReferenceImpl(0, fragment, ScheduleFragment::class.java, "backToChooseClinic", "backToChooseClinic()V", 0), ResultSupplier {

    override fun currentValue(): Any {
        // The receiver must be a ScheduleFragment or the cast throws; it always returns Unit.
        val fragment = receiver as ScheduleFragment
        // Goes back in the fragment's navigation stack
        CommonHelpers.findNavController(fragment).hD6dDu8oil2N()
        return Unit
    }
}
