/*
 * A zero-argument reference to the fragment's openAllDeposits. It navigates from the payments list
 * to the deposit list, then records openAllDepositsEvent through the view model's analytics.
 */
package ru.syrivel.lk.payments.list.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel

import unnamed.AnalyticsEvent
import unnamed.CommonHelpers
import unnamed.ResultSupplier
import unnamed.UnitValue
import unnamed.openTab as navigate
import unnamed.track

internal class OpenAllDepositsFunction(thiz: Any?) : FunctionReferenceImpl(0, thiz, PaymentsListFragment::class.java, "openAllDeposits", "openAllDeposits()V", 0), ResultSupplier<Any?> {

    override fun currentValue(): Any {
        val fragment = this.receiver as PaymentsListFragment
        CommonHelpers.findNavController(fragment)
            .navigate(R.id.action_payments_list_to_deposit_list, null, null, null)
        // Tracking comes after navigate, so if navigation throws, no event is recorded.
        val viewModel: PaymentsListViewModel = fragment.viewModel
        val event: AnalyticsEvent = AnalyticsEventsFactory.openAllDepositsEvent
        viewModel.analytics.track(event)
        return UnitValue.INSTANCE
    }
}
