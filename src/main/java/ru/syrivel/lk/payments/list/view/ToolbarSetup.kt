package ru.syrivel.lk.payments.list.view

import androidx.appcompat.app.ActionBar

/**
 * Stateless singleton; it only turns on the back button.
 */
internal object ToolbarSetup : (ActionBar) -> Unit {

    override fun invoke(cfg: ActionBar) {
        cfg.setDisplayHomeAsUpEnabled(true)
    }

}
