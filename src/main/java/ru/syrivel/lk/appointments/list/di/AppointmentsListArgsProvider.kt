package ru.syrivel.lk.appointments.list.di

import ru.syrivel.lk.appointments.list.arguments.AppointmentsListSwitchTabToPastArguments
import ru.syrivel.lk.appointments.list.view.AppointmentsListFragment
import unnamed.Action
import unnamed.TokenRetriever

class AppointmentsListArgsProvider(val fragment: AppointmentsListFragment, val otherFragment: AppointmentsListFragment) : Action<AppointmentsListSwitchTabToPastArguments?> {

    override fun currentValue(): AppointmentsListSwitchTabToPastArguments? {
        // Reads from otherFragment's arguments and returns null when it has none.
        return otherFragment.arguments?.run {
            TokenRetriever.getParcelableArgument<AppointmentsListSwitchTabToPastArguments?>(
                fragment,
                "_ARG_KEY",
                this
            )
        }
    }
}
