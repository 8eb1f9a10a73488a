/*
 * Binds SettingsFragment's handleAddMedCardCellClick as a no-argument ResultSupplier: currentValue
 * casts the stored receiver back to the fragment and passes it to
 * AppointmentHelpers.navigateToAddMedCard.
 */
package ru.syrivel.lk.settings.view

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.AppointmentHelpers
import unnamed.ResultSupplier

internal class SettingsFragmentCellsAdapter10(o: Any) : FunctionReferenceImpl(
	0, o, SettingsFragment::class.java, "handleAddMedCardCellClick", "handleAddMedCardCellClick()V", 0
), ResultSupplier<Any?> {

    override fun currentValue() {
		val fragment = this.receiver as SettingsFragment
		AppointmentHelpers.navigateToAddMedCard(fragment)
    }
}
