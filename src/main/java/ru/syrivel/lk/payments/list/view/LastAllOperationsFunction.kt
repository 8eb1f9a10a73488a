/*
 * A zero-argument reference to the fragment's onLastAllOperationsClick. Each call looks up the
 * fragment's NavController and follows the list-to-last action.
 */
package ru.syrivel.lk.payments.list.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.avapeter.selfservice.R

import unnamed.CommonHelpers
import unnamed.ResultSupplier
import unnamed.UnitValue
import unnamed.openTab as navigate

internal class LastAllOperationsFunction(thiz: Any?) : FunctionReferenceImpl(0, thiz, PaymentsListFragment::class.java, "onLastAllOperationsClick", "onLastAllOperationsClick()V", 0), ResultSupplier<Any?> {

    override fun currentValue(): Any {
        val fragment = this.receiver as PaymentsListFragment
        // No argument bundle is passed. The LastOperations branch of ActionClickFunction follows
        // the same action but sends PaymentsLastOperationsArguments(true).
        CommonHelpers.findNavController(fragment)
            .navigate(R.id.action_payments_list_fragment_to_last, null, null, null)
        return UnitValue.INSTANCE
    }
}
