/*
 * Handles a request to delete a bank card. invoke takes a BankCard, wraps it in
 * DeleteBankCardDialogArguments and shows DeleteBankCardDialogFragment in the fragment's child
 * fragment manager under a fixed tag. A fragment already registered under that tag is reused, so
 * repeated clicks do not stack dialogs.
 */
package ru.syrivel.lk.settings.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.bankcard.dialogs.delete.DeleteBankCardDialogArguments
import ru.syrivel.lk.bankcard.dialogs.delete.DeleteBankCardDialogFragment
import ru.syrivel.lk.domain.bankcard.model.BankCard

import unnamed.BundleFactory
import unnamed.prepareDialogTransaction
import unnamed.ValueFunction

internal class SettingsFragmentCellsAdapter11(o: Any) : FunctionReferenceImpl(
	1, o, SettingsFragment::class.java, "onDeleteBankCardClick",
	"onDeleteBankCardClick(Lru/syrivel/lk/domain/bankcard/model/BankCard;)V", 0
), ValueFunction<Any?, Any?> {

    override fun invoke(y: Any?): Unit {
		val card = y as BankCard
		val fragment: Fragment = this.receiver as SettingsFragment
		val manager = fragment.childFragmentManager
		val arguments = DeleteBankCardDialogArguments(card)
		var dialog: Fragment? = manager.findFragmentByTag("DeleteBankCardDialogFragment_TAG")
		if (dialog == null) {
			// The fragment is built with its no-argument constructor, so the card reaches it only
			// through the argument bundle set up below.
			dialog = DeleteBankCardDialogFragment::class.java.newInstance()
		}
		// Show the dialog only if it is not shown yet
		if (dialog is DialogFragment) {
			if (!dialog.isAdded) {
				val transaction = prepareDialogTransaction(
					dialog,
					BundleFactory.bundleOf(Pair("DeleteBankCardDialogFragment_ARG_KEY", arguments)),
					manager
				)
				// This tag must match the one looked up above, or later clicks would not find and
				// reuse this dialog.
				transaction.add(dialog, "DeleteBankCardDialogFragment_TAG")
				transaction.commit()
			}
		}
    }
}
