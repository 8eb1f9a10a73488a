/*
 * A one-argument reference to the fragment's onLoyaltyProgramClick. The given
 * LoyaltyProgramResult.Status is wrapped with the PAYMENTS source into LoyaltyProgramArguments and
 * put into a bundle under LoyaltyProgramFragment_ARG_KEY. That bundle is then handed to the
 * bottom-navigation host as an intent.
 */
package ru.syrivel.lk.payments.list.view

import android.os.Bundle

import kotlin.Pair
import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import ru.syrivel.lk.loyaltyprogram.arguments.LoyaltyProgramArguments

import unnamed.BottomNavigationHost
import unnamed.BundleFactory
import unnamed.IntentFactory
import unnamed.UnitValue
import unnamed.ValueFunction
import unnamed.ViewUtils
import unnamed.openTab as open

internal class LoyaltyProgramFunction(thiz: Any?) : FunctionReferenceImpl(1, thiz, PaymentsListFragment::class.java, "onLoyaltyProgramClick", "onLoyaltyProgramClick(Lru/syrivel/lk/domain/manzana/model/LoyaltyProgramResult\$Status;)V", 0), ValueFunction<Any, Any?> {

    override fun invoke(p1: Any): Any {
        val status = p1 as LoyaltyProgramResult.Status
        val fragment = this.receiver as PaymentsListFragment
        val arguments = LoyaltyProgramArguments(status, AnalyticsEventsFactory.LoyaltyProgramSource.PAYMENTS)
        val bundle: Bundle = BundleFactory.bundleOf(Pair("LoyaltyProgramFragment_ARG_KEY", arguments))
        // Navigation happens only when a host is found. With a null host the arguments are built
        // and then dropped, and the call still returns UnitValue.INSTANCE.
        val host: BottomNavigationHost? = ViewUtils.findBottomNavigationHost(fragment)
        if (host != null) {
            // Reading tabSwitcher fails fast when it has not been initialized yet
            fragment.tabSwitcher
            // host.open runs only after the tabSwitcher read above has succeeded.
            host.open(IntentFactory.fromBundle(bundle))
        }
        return UnitValue.INSTANCE
    }
}
