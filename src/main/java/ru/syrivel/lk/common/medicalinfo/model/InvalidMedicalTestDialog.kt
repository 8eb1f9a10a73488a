/*
 * Shows an error dialog for an invalid medical item, whose message holds the item name, a support
 * label and a phone number, with the phone and support parts made tappable. showInvalidDataError
 * formats the text and passes it to buildErrorMessage, which attaches click spans. The support
 * span calls navigateToMoreTab, which first calls the implementer's dismissDialog and then opens
 * the contacts destination under the more tab. Implementers supply getItemName and dismissDialog.
 */
package ru.syrivel.lk.common.medicalinfo.model

import android.os.Handler
import renrerel.kotlin.text.movementmethods.SpannableStringParcelable
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.sharing.view.SharingObjectFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import unnamed.LinkClickableSpan
import unnamed.SpannableUtils.createActionButton as actionSpan
import unnamed.SpannableHelper.Companion.applySpansFromPairs as applySpans
import unnamed.dialPhone
import unnamed.findNavHostProvider
import unnamed.hasText
import kotlin.collections.listOf as listOfItems
import unnamed.ViewHelpers2.postDelayedTask
import unnamed.CommonHelpers.Companion.showErrorDialog

interface InvalidMedicalTestDialog {

	fun getItemName(): String

	fun SharingObjectFragment.showInvalidDataError(phone: Pair<String, () -> Unit>, isVisible: Boolean) {
		if (!isVisible) return

		val text = getString(ru.avapeter.selfservice.R.string.medical_item_invalid_data_message, getItemName(), getString(ru.avapeter.selfservice.R.string.medical_item_support), phone.first)

		val spannable = buildErrorMessage(text, phone)

		showErrorDialog(this, 70610, "", spannable, getString(ru.avapeter.selfservice.R.string.ok))
	}

	/**
	 * Spans are keyed by the phone pattern resource string, not by the phone number from the pair,
	 * and by the support label. A resource with no text adds no span for that part.
	 */
	fun SharingObjectFragment.buildErrorMessage(text: String, phone: Pair<String, () -> Unit>): SpannableStringParcelable {
		val message = SpannableStringParcelable(text)
		val spans = ArrayList<Pair<LinkClickableSpan, String>>()
		val phoneNumber = phone.first
		val onPhoneClicked = phone.second
		val supportText = getString(ru.avapeter.selfservice.R.string.medical_item_support)
		val phonePattern = getString(ru.avapeter.selfservice.R.string.phone_number_pattern)
		val context = requireContext()
		if (phonePattern.hasText()) {
			// Tapping runs the caller's callback from the pair first, then dials the number from
			// the pair.
			val span = actionSpan(context) {
				onPhoneClicked()
				context.dialPhone(phoneNumber)
			}
			spans.add(Pair(span, phonePattern))
		}
		if (supportText.hasText()) {
			val span = actionSpan(context) {
				navigateToMoreTab()
			}
			spans.add(Pair(span, supportText))
		}
		return applySpans(message, spans)
	}

	fun BaseFragment.navigateToMoreTab() {
		dismissDialog()
		val destinations = listOfItems(
			DestinationData(ru.avapeter.selfservice.R.id.moreFragment, null),
			DestinationData(ru.avapeter.selfservice.R.id.action_more_to_contacts, null)
		)
		val tabSwitchData = TabSwitchData(HomeNavigationTab.MORE.id, true)
		val intentData = BottomNavigationIntentData(tabSwitchData, destinations, true)
		// Navigation is posted with a delay of 50 rather than run at once, after dismissDialog
		// above. When no nav host provider is found, nothing happens.
		Handler().postDelayedTask(50) { findNavHostProvider()?.handleIntentData(intentData) }
	}

	fun dismissDialog()
}
