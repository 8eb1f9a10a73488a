/*
 * This bound callback takes no arguments and asks a SettingsFragment to show the logout
 * confirmation dialog through showInfoDialog. The dialog has title and message resources and no
 * free-text content.
 */
package ru.syrivel.lk.settings.view

import ru.avapeter.selfservice.R
import unnamed.ResultSupplier
import unnamed.showInfoDialog

internal class SettingsFragmentCellsAdapter9(receiver: Any) : kotlin.jvm.internal.FunctionReferenceImpl(
	0,
	receiver,
	SettingsFragment :: class.java,
	"showLogoutConfirmationDialog",
	"showLogoutConfirmationDialog()V",
	0
), ResultSupplier<Any?>
{
	public override fun currentValue(): Any? { 
		val fragment = this.receiver as SettingsFragment
		// The positive slot carries the cancel label and the negative slot the exit label, with
		// 150219 passed as the request code.
		fragment.showInfoDialog(
			requestCode = 150219,
			titleId = R.string.logout_dialog_title,
			contentId = R.string.logout_dialog_message,
			content = null,
			positiveTitle = R.string.logout_dialog_cancel,
			negativeTitle = R.string.logout_dialog_exit
		)
		return Unit
	}
}
