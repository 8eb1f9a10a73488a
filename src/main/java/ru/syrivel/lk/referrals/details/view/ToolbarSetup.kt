/*
 * Configures a toolbar to show the home-as-up navigation button, nothing more.
 */
package ru.syrivel.lk.referrals.details.view

import unnamed.ToolbarConfig

internal object ToolbarSetup : (ToolbarConfig) -> Unit {

    override fun invoke(toolbar: ToolbarConfig) {
        toolbar.setDisplayHomeAsUpEnabled(true)
    }
}
