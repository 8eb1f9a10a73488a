/*
 * When currentValue is called, reads the Parcelable stored under "_ARG_KEY" from the owner
 * fragment's arguments bundle.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import unnamed.getParcelableArgument

import android.os.Parcelable

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleArguments

import unnamed.ResultSupplier

class ScheduleFragmentSpecialArguments1(
    val fragment: Fragment,
    val owner: ScheduleFragment
) : Lambda<Parcelable>(0),
    ResultSupplier<Parcelable> {
    /**
     * Throws IllegalArgumentException naming ScheduleArguments when the owner has no arguments
     * bundle or nothing comes back for the key.
     */
    override fun currentValue(): Parcelable =
        this.owner.arguments?.let { bundle ->
            getParcelableArgument(this.fragment, "_ARG_KEY", bundle)
        } ?: throw IllegalArgumentException(
            ScheduleArguments::class.java.name + " not found in bundle"
        )
}
