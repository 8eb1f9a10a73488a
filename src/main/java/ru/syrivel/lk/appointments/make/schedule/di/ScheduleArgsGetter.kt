/*
 * Reads the ScheduleArguments parcelable stored under "_ARG_KEY" in the schedule fragment's
 * arguments. It throws IllegalArgumentException when the bundle is null or holds nothing under
 * that key.
 */
package ru.syrivel.lk.appointments.make.schedule.di

import unnamed.getParcelableArgument

import ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment
import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleArguments


class ScheduleArgsGetter(
    val fragment: ScheduleFragment,
    val scheduleFragment: ScheduleFragment
) : () -> ScheduleArguments {

    override fun invoke(): ScheduleArguments {
        val bundle = scheduleFragment.arguments
        return bundle?.let {
            getParcelableArgument<ScheduleArguments>(
                fragment,
                "_ARG_KEY",
                bundle
            )
        }
            ?: throw IllegalArgumentException("${ScheduleArguments::class.java.name} not found in bundle")
    }
}
