/*
 * Handles a click on a settings menu cell for the SettingsFragment this reference is bound to. The
 * generic argument is cast to SettingsMenuCellType, and each handled type either navigates or
 * opens a link.
 */
package ru.syrivel.lk.settings.view

import renrerel.kotlin.fragment.openUrl
import ru.avapeter.selfservice.R
import ru.syrivel.lk.settings.model.SettingsMenuCellType
import unnamed.CommonHelpers
import unnamed.ValueFunction
import unnamed.ViewUtils

internal class SettingsFragmentCellsAdapter5(receiver: Any) : kotlin.jvm.internal.FunctionReferenceImpl(
	1,
	receiver,
	SettingsFragment :: class.java,
	"handleMenuCellClick",
	"handleMenuCellClick(Lru/syrivel/lk/settings/model/SettingsMenuCellType;)V",
	0
), ValueFunction<Any?, Any?>
{
	public override fun invoke(p1: Any?): Any? {
		val type = p1 as SettingsMenuCellType
		val fragment = this.receiver as SettingsFragment
		// When no NavController is found, the safe call skips navigation. Unlisted cell types do
		// nothing, and the method still returns Unit.
		when (type) {
			SettingsMenuCellType.CHANGE_PIN ->
				ViewUtils.findNavController(fragment)?.navigate(R.id.action_home_to_change_pin, null, null, null)
			SettingsMenuCellType.ABOUT_APP ->
				ViewUtils.findNavController(fragment)?.navigate(R.id.action_settings_to_about_app, null, null, null)
			SettingsMenuCellType.LOYALTY_PROGRAM_RULES -> {
				// The rules link comes from a string resource, so each locale can give its own
				// URL.
				val link = fragment.getString(R.string.loyalty_program_rules_link)
				fragment.openUrl(link)
			}
			else -> {}
		}
		return Unit
	}
}
