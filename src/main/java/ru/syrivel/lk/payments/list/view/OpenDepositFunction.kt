/*
 * A one-argument reference to the fragment's openDeposit. The chosen PaymentsDepositModel is
 * wrapped in DepositDetailsArguments and sent along the list-to-details action in a bundle, and
 * only then is openDepositEvent tracked. Unlike OpenAllDepositsFunction it carries data, so the
 * argument must be a PaymentsDepositModel or the cast throws.
 */
package ru.syrivel.lk.payments.list.view

import androidx.navigation.NavController

import kotlin.Pair
import kotlin.jvm.internal.FunctionReferenceImpl

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel
import ru.syrivel.lk.payments.deposit.details.arguments.DepositDetailsArguments
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel

import unnamed.AnalyticsEvent
import unnamed.BundleFactory
import unnamed.CommonHelpers
import unnamed.UnitValue
import unnamed.ValueFunction
import unnamed.openTab as navigate
import unnamed.track

internal class OpenDepositFunction(thiz: Any?) : FunctionReferenceImpl(1, thiz, PaymentsListFragment::class.java, "openDeposit", "openDeposit(Lru/syrivel/lk/domain/payments/model/deposit/PaymentsDepositModel;)V", 0), ValueFunction<Any, Any?> {

    override fun invoke(p1: Any): Any {
        val model = p1 as PaymentsDepositModel
        val fragment = this.receiver as PaymentsListFragment
        val controller: NavController = CommonHelpers.findNavController(fragment)
        val arguments = DepositDetailsArguments(model)
        // The bundle holds one entry keyed DepositDetailsFragment_ARG_KEY, and that exact key
        // string is the only link between this call and whatever reads the arguments.
        controller.navigate(R.id.action_payments_list_to_deposit_details,
            BundleFactory.bundleOf(Pair("DepositDetailsFragment_ARG_KEY", arguments)), null, null)
        // The event is tracked only after navigate returns, in the same order as
        // OpenAllDepositsFunction.
        val viewModel: PaymentsListViewModel = fragment.viewModel
        val event: AnalyticsEvent = AnalyticsEventsFactory.openDepositEvent
        viewModel.analytics.track(event)
        return UnitValue.INSTANCE
    }
}
