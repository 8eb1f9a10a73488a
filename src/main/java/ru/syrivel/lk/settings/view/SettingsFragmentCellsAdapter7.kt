/*
 * Handles a click on a profile text cell of a SettingsFragment. A PHONE cell shows a one-button
 * info dialog. An EMAIL cell opens ChangeEmailDialogFragment, filled from the view model's current
 * mainEhr value and added under a fixed tag.
 */
package ru.syrivel.lk.settings.view

import androidx.fragment.app.DialogFragment
import ru.avapeter.selfservice.R
import ru.syrivel.lk.email.change.arguments.ChangeEmailDialogArguments
import ru.syrivel.lk.email.change.view.ChangeEmailDialogFragment
import ru.syrivel.lk.settings.model.SettingsProfileTextCellType
import timber.log.Timber
import unnamed.BundleFactory
import unnamed.prepareDialogTransaction
import unnamed.SettingsProfileTextCell
import unnamed.ValueFunction
import unnamed.showInfoDialog

internal class SettingsFragmentCellsAdapter7(receiver: Any) : kotlin.jvm.internal.FunctionReferenceImpl(
	1,
	receiver,
	SettingsFragment :: class.java,
	"handleProfileTextCellClick",
	"handleProfileTextCellClick(Lru/syrivel/lk/settings/model/cells/profile/SettingsProfileTextCell;)V",
	0
), ValueFunction<Any?, Any?>
{
	public override fun invoke(p1: Any?): Any? {
		val cell = p1 as SettingsProfileTextCell
		val fragment = this.receiver as SettingsFragment
		// Cells with hasAction false are ignored entirely, whatever their type.
		if (cell.hasAction) {
			when (cell.type) {
				SettingsProfileTextCellType.PHONE -> fragment.showInfoDialog(
					requestCode = -1,
					titleId = R.string.settings_profile_dialog_title,
					contentId = R.string.settings_profile_phone_dialog_content,
					content = null,
					positiveTitle = R.string.settings_profile_dialog_positive_button,
					negativeTitle = null
				)
				SettingsProfileTextCellType.EMAIL -> {
					val model = fragment.viewModel.mainEhr.value
					// A null mainEhr shows no dialog. It is only logged, and only when at least
					// one Timber tree is planted.
					if (model == null) {
						if (Timber.treeCount() > 0) {
							Timber.e(null as Throwable?, "Unexpected situation: mainEhr can't be null")
						}
					} else {
						val manager = fragment.childFragmentManager
						val email = model.email
						// The current email fills both of the first two arguments, and the id is
						// unwrapped from ehrId.
						val arguments = ChangeEmailDialogArguments(email, email, model.ehrId.value, true)
						// An instance found under the tag is reused. Otherwise one is created by
						// reflection, which needs a public no-argument constructor.
						val dialogFragment = manager.findFragmentByTag("ChangeEmailDialogFragment_TAG")
							?: ChangeEmailDialogFragment::class.java.newInstance()
						// Only show the dialog when the existing instance is not already shown
						if (dialogFragment is DialogFragment && !dialogFragment.isAdded) {
							val transaction = prepareDialogTransaction(
								dialogFragment,
								BundleFactory.bundleOf(Pair("ChangeEmailDialogFragment_ARG_KEY", arguments)),
								manager
							)
							// Adding under the same tag used for the lookup is what lets a later
							// click find this instance and skip a second add.
							transaction.add(dialogFragment, "ChangeEmailDialogFragment_TAG")
							transaction.commit()
						}
					}
				}
				else -> {}
			}
		}
		return Unit
	}
}
