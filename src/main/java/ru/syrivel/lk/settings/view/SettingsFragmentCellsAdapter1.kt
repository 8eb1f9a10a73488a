/*
 * Wraps SettingsFragment's showEhrInfoDialog as a no-argument ResultSupplier bound to one
 * fragment. Calling currentValue casts the stored receiver back to SettingsFragment and opens the
 * EHR info dialog with its title, content and positive-button texts taken from string resources.
 */
package ru.syrivel.lk.settings.view

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.ResultSupplier
import unnamed.showInfoDialog

internal class SettingsFragmentCellsAdapter1(o: Any) : FunctionReferenceImpl(
	0, o, SettingsFragment::class.java, "showEhrInfoDialog", "showEhrInfoDialog()V", 0
), ResultSupplier<Any?> {

    override fun currentValue() {
		val fragment = this.receiver as SettingsFragment
		// The remaining dialog parameters keep their default values
		fragment.showInfoDialog(
			-1,
			ru.avapeter.selfservice.R.string.settings_profile_ehr_info_dialog_title,
			ru.avapeter.selfservice.R.string.profile_ehr_info_dialog_content, null,
			ru.avapeter.selfservice.R.string.settings_profile_ehr_info_dialog_positive_button
		)
    }
}
