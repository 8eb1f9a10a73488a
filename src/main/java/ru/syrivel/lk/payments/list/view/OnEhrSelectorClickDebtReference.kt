/*
 * Callable bound to a PaymentsListFragment that loads debt for the view model's ehrIds through the
 * payments interactor and passes the result to DialogHelper.show.
 */
package ru.syrivel.lk.payments.list.view

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.DialogHelper
import unnamed.UnitValue as NoResult
import unnamed.ResultSupplier

internal class OnEhrSelectorClickDebtReference(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, PaymentsListFragment::class.java, "onEhrSelectorClickDebt",
        "onEhrSelectorClickDebt()V", 0),
        ResultSupplier<Any?> {

    override fun currentValue(): Any {
        val receiver = this.receiver as PaymentsListFragment
        val viewModel = receiver.viewModel
        DialogHelper.show(receiver,viewModel.paymentsInteractor.loadEhrDebt(viewModel.ehrIds))
        // Always returns the unit marker.
        return NoResult.INSTANCE
    }
}
