/*
 * Turns on the toolbar's home-as-up button for the payments list.
 */
package ru.syrivel.lk.payments.list.view

import unnamed.ToolbarConfig

internal object ToolbarSetup : (ToolbarConfig) -> Unit {

    override fun invoke(cfg: ToolbarConfig) {
        cfg.setDisplayHomeAsUpEnabled(true)
    }

}
