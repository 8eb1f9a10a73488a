/*
 * Hands out the TimeChooseArguments parcelable stored under "_ARG_KEY" in a fragment's arguments,
 * and fails at once when it is missing.
 */
package ru.syrivel.lk.appointments.make.time.di

import ru.syrivel.lk.appointments.make.time.view.TimeChooseFragment
import ru.syrivel.lk.appointments.make.time.view.args.TimeChooseArguments

import unnamed.ResultSupplier as Action
import unnamed.getParcelableArgument

class TimeChooseArgsGetter(
    private val fragment: TimeChooseFragment,
    private val timeChooseFragment: TimeChooseFragment
) : Action<TimeChooseArguments> {

    override fun currentValue(): TimeChooseArguments {
        // Throws IllegalArgumentException naming the class when timeChooseFragment has no
        // arguments bundle or the entry is absent.
        return requireNotNull(
            timeChooseFragment.arguments?.let { fragment.getParcelableArgument<TimeChooseArguments>("_ARG_KEY", it) }
        ) { "${TimeChooseArguments::class.java.name} not found in bundle" }
    }

}
