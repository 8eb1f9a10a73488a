/*
 * Finds the fragment's cached schedule RecyclerView and calls it with 0; HandleViewStateAction
 * runs this after resetting its flags.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Lambda

import ru.avapeter.selfservice.R

import unnamed.ResultSupplier

internal class ScrollToTopAction(val f: ScheduleFragment) : Lambda<Any>(0), ResultSupplier<Any> {

    override fun currentValue(): Any {
        (f.findCachedViewById(R.id.scheduleRecyclerView) as RecyclerView).JHZsVwwxATHZYQa(0)
        return Unit
    }
}
