/*
 * This bound callback takes no arguments and navigates the SettingsFragment to the password change
 * screen. When no NavController is found, the safe call skips navigation and Unit is still
 * returned.
 */
package ru.syrivel.lk.settings.view

import ru.avapeter.selfservice.R
import unnamed.ResultSupplier
import unnamed.ViewUtils

internal class SettingsFragmentCellsAdapter8(receiver: Any) : kotlin.jvm.internal.FunctionReferenceImpl(
	0,
	receiver,
	SettingsFragment :: class.java,
	"navigateToPasswordChange",
	"navigateToPasswordChange()V",
	0
), ResultSupplier<Any?>
{
	public override fun currentValue(): Any?
	{
		val fragment = this.receiver as SettingsFragment
		val navController : androidx.navigation.NavController? = ViewUtils.findNavController(fragment)
		navController?.navigate(R.id.action_home_to_password_change, null, null, null)
		return Unit
	}
}
