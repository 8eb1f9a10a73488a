package ru.syrivel.lk.summary.common.view

import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import unnamed.AppointmentHelpers.Companion.navigateToAddMedCard

// SummaryFragment's event handler of another version of the screen, moved here unchanged: this version's
// SummaryViewModel posts no events (its `results` are the cells, which DispatchConsumer2 puts in the adapter), and Event,
// navigateToEditMedCard, showErrorMessage, showInfoMessage and InfoDialogFragment.Style exist nowhere. Stays out of the build.

    /**
     * Turns one-off view model events into navigation or dialogs.
     */
    internal fun SummaryFragment.handleEvent(event: Event) {
        when (event) {
            is Event.NavigationToAddCard -> navigateToAddMedCard(this)

            is Event.NavigationToEditCard -> navigateToEditMedCard(this, state = event)

            is Event.ShowErrorDialog -> showErrorMessage(this, event.data)

            is Event.ShowInfoDialog -> showInfoMessage(
                this, event.data,
                dialogType = InfoDialogFragment.Style.INFO_DIALOG
            )
        }
    }
