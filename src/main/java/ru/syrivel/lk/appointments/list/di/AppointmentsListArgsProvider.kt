/*
 * Supplies the optional switch-to-past arguments. It looks them up under "_ARG_KEY" in the
 * arguments bundle of otherFragment, passing fragment into the lookup.
 */
package ru.syrivel.lk.appointments.list.di

import unnamed.getParcelableArgument

import ru.syrivel.lk.appointments.list.arguments.AppointmentsListSwitchTabToPastArguments
import ru.syrivel.lk.appointments.list.view.AppointmentsListFragment
import unnamed.ResultSupplier

class AppointmentsListArgsProvider(val fragment: AppointmentsListFragment, val otherFragment: AppointmentsListFragment) : ResultSupplier<AppointmentsListSwitchTabToPastArguments?> {

    override fun currentValue(): AppointmentsListSwitchTabToPastArguments? {
        // When otherFragment has no arguments bundle, the lookup is skipped and null is returned.
        return otherFragment.arguments?.run {
            getParcelableArgument<AppointmentsListSwitchTabToPastArguments?>(
                fragment,
                "_ARG_KEY",
                this
            )
        }
    }
}
