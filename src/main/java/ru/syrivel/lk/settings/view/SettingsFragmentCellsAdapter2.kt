package ru.syrivel.lk.settings.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.ehr.view.EditEhrDialogArguments
import ru.syrivel.lk.ehr.view.EditEhrDialogFragment

import unnamed.BundleFactory
import unnamed.prepareDialogTransaction
import unnamed.SettingsProfileEhrCell
import unnamed.ValueFunction

internal class SettingsFragmentCellsAdapter2(o: Any) : FunctionReferenceImpl(
	1, o, SettingsFragment::class.java, "editCurrentEhr",
	"editCurrentEhr(Lru/syrivel/lk/settings/model/cells/profile/SettingsProfileEhrCell;)V", 0
), ValueFunction<Any?, Any?> {

    override fun invoke(y: Any?): Unit {
		val cell = y as SettingsProfileEhrCell
		val fragment: Fragment = this.receiver as SettingsFragment
		val ehrId = cell.mainEhrId
		// A cell without mainEhrId (the main EHR's own row) passes a null id to the dialog rather than a default value.
		val id = if (ehrId != null) ehrId.value else null
		val arguments = EditEhrDialogArguments(cell.ehrId.value, id, cell.name)
		val manager = fragment.childFragmentManager
		// An instance found by tag is reused, so only one edit dialog exists per child manager. A
		// new one is created only when none is registered.
		var dialog: Fragment? = manager.findFragmentByTag("EditEhrDialogFragment_TAG")
		if (dialog == null) {
			dialog = EditEhrDialogFragment::class.java.newInstance()
		}
		// Show the dialog only if it is not shown yet
		if (dialog is DialogFragment) {
			if (!dialog.isAdded) {
				val transaction = prepareDialogTransaction(
					dialog,
					BundleFactory.bundleOf(Pair("EditEhrDialogFragment_ARG_KEY", arguments)),
					manager
				)
				// This tag must match the lookup tag above so an open dialog is found again on the
				// next tap.
				transaction.add(dialog, "EditEhrDialogFragment_TAG")
				transaction.commit()
			}
		}
    }
}
