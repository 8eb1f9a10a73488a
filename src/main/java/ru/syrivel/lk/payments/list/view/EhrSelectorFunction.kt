/*
 * A zero-argument reference to the fragment's onEhrSelectorClick, bound to a PaymentsListFragment,
 * that opens EhrSelectorRouter from that fragment.
 */
package ru.syrivel.lk.payments.list.view

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.EhrSelectorRouter
import unnamed.ResultSupplier
import unnamed.UnitValue
import unnamed.openTab as open

internal class EhrSelectorFunction(thiz: Any?) : FunctionReferenceImpl(0, thiz, PaymentsListFragment::class.java, "onEhrSelectorClick", "onEhrSelectorClick()V", 0), ResultSupplier<Any?> {

    override fun currentValue(): Any {
        val fragment = this.receiver as PaymentsListFragment
        // ehrState.current() is read at call time, so the router gets the state as of the click,
        // not as of when this object was created.
        EhrSelectorRouter.open(fragment, fragment.viewModel.ehrState.current())
        return UnitValue.INSTANCE
    }
}
