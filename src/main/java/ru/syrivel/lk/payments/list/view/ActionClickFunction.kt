/*
 * Adapts the fragment's onActionClick handler as a one-argument function bound to a
 * PaymentsListFragment receiver, so a click value from the list arrives as Any and is routed by
 * its kind. The argument is cast to PaymentsListActionClick and the receiver to
 * PaymentsListFragment, and either cast throws if it gets another type.
 */
package ru.syrivel.lk.payments.list.view

import renrerel.kotlin.fragment.openUrl

import kotlin.Pair
import kotlin.jvm.internal.FunctionReferenceImpl

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.payments.lastoperations.arguments.PaymentsLastOperationsArguments
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel

import unnamed.AnalyticsEvent
import unnamed.BundleFactory
import unnamed.CommonHelpers
import unnamed.PaymentsListActionClick
import unnamed.UnitValue
import unnamed.ValueFunction
import unnamed.openTab as navigate
import unnamed.track

internal class ActionClickFunction(thiz: Any?) : FunctionReferenceImpl(1, thiz, PaymentsListFragment::class.java, "onActionClick", "onActionClick(Lru/syrivel/lk/payments/list/view/adapter/PaymentsListActionClick;)V", 0), ValueFunction<Any, Any?> {

    override fun invoke(p1: Any): Any {
        val click = p1 as PaymentsListActionClick
        val fragment = this.receiver as PaymentsListFragment
        // Only FillTaxesForm and LastOperations are handled; any other click value falls through
        // and still returns UnitValue.INSTANCE.
        if (click == PaymentsListActionClick.FillTaxesForm) {
            val viewModel: PaymentsListViewModel = fragment.viewModel
            val event: AnalyticsEvent = AnalyticsEventsFactory.fillTaxesFormEvent
            // The event is tracked before openUrl, so an exception from opening the URL cannot
            // drop it.
            viewModel.analytics.track(event)
            val url = fragment.getString(R.string.payments_fill_taxes_form_url)
            fragment.openUrl(url)
        } else if (click == PaymentsListActionClick.LastOperations) {
            // This is the same navigation action that LastAllOperationsFunction uses, but here the
            // arguments go in a bundle under the PaymentsLastOperationsFragment_ARG_KEY key.
            val arguments = PaymentsLastOperationsArguments(true)
            CommonHelpers.findNavController(fragment)
                .navigate(R.id.action_payments_list_fragment_to_last,
                    BundleFactory.bundleOf(Pair("PaymentsLastOperationsFragment_ARG_KEY", arguments)), null, null)
        }
        return UnitValue.INSTANCE
    }
}
