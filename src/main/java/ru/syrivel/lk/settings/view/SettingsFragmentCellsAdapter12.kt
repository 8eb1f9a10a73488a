/*
 * Handles a tap on the loyalty-program cell. invoke takes the program status and packs it, with
 * PROFILE as the analytics source, into LoyaltyProgramArguments inside a bundle. The nav host
 * provider then handles the intent that the fragment's homeTabSwitcher builds from that bundle.
 */
package ru.syrivel.lk.settings.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import ru.syrivel.lk.loyaltyprogram.arguments.LoyaltyProgramArguments

import unnamed.BundleFactory
import unnamed.ValueFunction
import unnamed.ViewUtils

internal class SettingsFragmentCellsAdapter12(o: Any) : FunctionReferenceImpl(
	1, o, SettingsFragment::class.java, "onLoyaltyProgramClick",
	"onLoyaltyProgramClick(Lru/syrivel/lk/domain/manzana/model/LoyaltyProgramResult\$Status;)V", 0
), ValueFunction<Any?, Any?> {

    override fun invoke(y: Any?): Unit {
		val status = y as LoyaltyProgramResult.Status
		val fragment = this.receiver as SettingsFragment
		val arguments = LoyaltyProgramArguments(status, AnalyticsEventsFactory.LoyaltyProgramSource.PROFILE)
		val bundle = BundleFactory.bundleOf(Pair("LoyaltyProgramFragment_ARG_KEY", arguments))
		val host = ViewUtils.findNavHostProvider(fragment)
		// Without a nav host provider the tap does nothing, and the intent is never built.
		if (host != null) {
			host.handleIntentData(fragment.homeTabSwitcher.get().loyaltyProgramIntent(bundle))
		}
    }
}
