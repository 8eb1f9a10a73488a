/*
 * A bound zero-argument reference that forwards each currentValue call to handleZeroData on the
 * PaymentsListViewModel given to the constructor, then returns Kotlin's Unit.
 */
package ru.syrivel.lk.payments.list.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.payments.list.model.PaymentsListViewModel

import unnamed.ResultSupplier

internal class HandleZeroDataFunction(viewModel: PaymentsListViewModel) : FunctionReferenceImpl(0, viewModel, PaymentsListViewModel::class.java, "handleZeroData", "handleZeroData()V", 0), ResultSupplier<Any?> {

    override fun currentValue(): Any {
        (this.receiver as PaymentsListViewModel).handleZeroData()
        return Unit
    }
}
