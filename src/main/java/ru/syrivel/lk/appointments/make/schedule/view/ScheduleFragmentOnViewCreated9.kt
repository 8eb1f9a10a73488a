/*
 * Returns from the schedule to the doctor choice by popping the fragment's navigation back stack,
 * as a reference to backToChooseDoctor.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.ResultSupplier

internal class ScheduleFragmentOnViewCreated9(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ScheduleFragment::class.java,
        "backToChooseDoctor",
        "backToChooseDoctor()V",
        0
    ),
    ResultSupplier<Any?> {
    override fun currentValue(): Unit {
        val fragment = this.receiver as ScheduleFragment
        // Number of screens to pop to get back to the doctor choice
        val popCount = if (fragment.scheduleArguments.isOnlineType()) {
            2
        } else {
            3
        }
        for (step in 1..popCount) {
            NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}
