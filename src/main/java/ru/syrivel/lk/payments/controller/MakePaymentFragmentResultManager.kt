/*
 * Passes a MakePaymentFragmentResult between fragments through the FragmentManager result API.
 * setResult puts it in a Bundle under fixed keys on the parent manager, and the listener reads it
 * back from that Bundle.
 */
package ru.syrivel.lk.payments.controller

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import unnamed.setFragmentResultListener
import ru.syrivel.lk.common.view.fragments.BaseFragment

object MakePaymentFragmentResultManager {
    /**
     * This request key is shared by setResult and the listener, and both must use it for a result
     * to be delivered.
     */
    private const val MAKE_PAYMENT_FRAGMENT_RESULT_KEY = "make_payment_fragment_result_key"

    private const val MAKE_PAYMENT_FRAGMENT_RESULT_PARCELABLE_KEY = "make_payment_fragment_result_parcelable_key"

    /** Hands [result] to the screen below, which listens with setMakePaymentFragmentResultListener. */
    @JvmStatic
    fun setResult(result: MakePaymentFragmentResult, fragment: Fragment) =
        fragment.parentFragmentManager.setFragmentResult(
            MAKE_PAYMENT_FRAGMENT_RESULT_KEY,
            bundleOf(MAKE_PAYMENT_FRAGMENT_RESULT_PARCELABLE_KEY to result)
        )

    @JvmStatic
    fun setMakePaymentFragmentResultListener(
        fragment: BaseFragment,
        listener: (MakePaymentFragmentResult) -> Unit
    ) {
        fragment.setFragmentResultListener(
            MAKE_PAYMENT_FRAGMENT_RESULT_KEY
        ) { _, bundle ->
            bundle.getParcelable<MakePaymentFragmentResult>(MAKE_PAYMENT_FRAGMENT_RESULT_PARCELABLE_KEY)
                ?.let { listener(it) }
        }
    }
}
