package ru.syrivel.lk.appointments.details.view

import androidx.appcompat.app.ActionBar

object ToolbarSetup: (ActionBar) -> Unit {

    override fun invoke(config: ActionBar) {
        // This screen's toolbar always shows a back button.
        config.setDisplayHomeAsUpEnabled(true)
    }

}
