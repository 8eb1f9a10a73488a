/*
 * A single shared instance that turns on the toolbar's home-as-up button.
 */
package ru.syrivel.lk.appointments.details.view

import unnamed.ToolbarConfig

object ToolbarSetup: (ToolbarConfig) -> Unit {

    override fun invoke(config: ToolbarConfig) {
        config.setDisplayHomeAsUpEnabled(true)
    }

}
