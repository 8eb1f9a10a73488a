/*
 * Shows a referral's descriptive texts and one action button, all built from the parcelable screen
 * arguments. Each text item becomes a description view added to the content container, and the
 * button goes into the actions holder. Phone links in the texts and the call button both go
 * through callPhone, so both send the click-phone analytics event before dialing. viewModel is
 * lateinit and must be assigned before any phone or addresses action, because those actions read
 * its analytics.
 */
package ru.syrivel.lk.referrals.functional.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import renrerel.kotlin.fragment.callPhone
import renrerel.kotlin.fragment.openUrl
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.common.view.util.ActionsForSpannableText
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonType
import ru.syrivel.lk.referrals.common.view.action.ReferralActionButton
import ru.syrivel.lk.referrals.functional.args.ReferralFunctionalScreenArguments
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.FunctionalDescriptionView
import unnamed.ReferralFunctionalViewModel
import unnamed.ViewUtils2.setOnClick
import unnamed.getParcelableArgument
import unnamed.showBackButton as setHomeEnabled
import unnamed.track as sendEvent

class ReferralFunctionalScreenFragment : BaseFragment(), ActionsForSpannableText {

	override val layoutResId: Int = R.layout.fragment_referral_fnctional_screen

	lateinit var viewModel: ReferralFunctionalViewModel

	/**
	 * Built on first access with no synchronization. requireNotNull throws
	 * IllegalArgumentException if the bundle is missing or has nothing under "_ARG_KEY".
	 */
	private val screenArguments: ReferralFunctionalScreenArguments by lazy(
			mode = LazyThreadSafetyMode.NONE
	) {
		val args = arguments?.let { getParcelableArgument<ReferralFunctionalScreenArguments>(this, "_ARG_KEY", it) }
		requireNotNull(args) { "${ReferralFunctionalScreenArguments::class.java.name} not found in bundle" } as ReferralFunctionalScreenArguments
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupToolbar(this, view.findViewById<Toolbar>(R.id.toolbar)) {
			setHomeEnabled(true)
		}

		// One view is added per item, in list order. An empty list adds no views.
		screenArguments.simpleTexts.forEach { textItem ->
			FunctionalDescriptionView(requireContext(), null, 0).apply {
				// Passing the fragment as the handler sends link taps in the text to call and
				// goToSite below.
				bindContent(textItem.title, textItem.content, actionsHandler = this@ReferralFunctionalScreenFragment)
				view.findViewById<LinearLayoutCompat>(R.id.content).addView(this)
			}
		}

		ReferralActionButton(requireContext()).apply {
			setup(screenArguments.button) {
				setMargins(top = 16)
				setOnClick {
					// The type is read when the button is clicked. Any type other than these two
					// throws IllegalStateException.
					when (screenArguments.button.type) {
						ReferralButtonType.CALL_CLINIC -> {
							// If the phone is null, the click does nothing.
							screenArguments.button.phone?.let { this@ReferralFunctionalScreenFragment.callPhone(it) }
						}
						ReferralButtonType.OPEN_ADRESSES -> {
							val openSource = screenArguments.openSource
							val event = AnalyticsEvent(
									eventName = "referral-card_open-addresses",
									AnalyticsParams.param("From", openSource.getParamValue())
							)
							viewModel.analytics.sendEvent(event)
							findNavController().navigate(R.id.action_referral_functional_screen_to_contacts)
						}
						else -> {
							error("Unexpected situation. This screen can`t handle ${screenArguments.button.type.name}")
						}
					}
				}
			}
			view.findViewById<LinearLayoutCompat>(R.id.actionsHolder).addView(this)
			// layoutParams is set only after addView, so the width is forced to MATCH_PARENT here.
			layoutParams?.let {
				it.width = ViewGroup.LayoutParams.MATCH_PARENT
				requestLayout()
			}
		}
	}

	override fun call(number: String) = callPhone(number)

	override fun goToSite(url: String) = goToSite2(url)

	fun callPhone(phone: String) {
		val openSource = screenArguments.openSource
		val event = AnalyticsEvent(
				eventName = "referral-card_click-phone",
				AnalyticsParams.param("From", openSource.getParamValue())
		)
		viewModel.analytics.sendEvent(event)
		// The two-argument imported callPhone is called here, not this method, so there is no
		// recursion.
		callPhone(this, phone)
	}

	fun goToSite2(site: String) {
		openUrl(this, site)
	}

	companion object {
		const val defaultCode = 0
	}
}
