package ru.syrivel.lk.referrals.details.view

import androidx.appcompat.app.ActionBar

/**
 * Only turns the back button on; other toolbar settings stay untouched.
 */
internal object ToolbarSetup : (ActionBar) -> Unit {

    override fun invoke(toolbar: ActionBar) {
        toolbar.setDisplayHomeAsUpEnabled(true)
    }
}
