package ru.syrivel.lk.payments.controller

import unnamed.setFragmentResultListener
import ru.syrivel.lk.common.view.fragments.BaseFragment

object MakePaymentFragmentResultManager {
    private const val MAKE_PAYMENT_FRAGMENT_RESULT_KEY = "make_payment_fragment_result_key"

    private const val MAKE_PAYMENT_FRAGMENT_RESULT_PARCELABLE_KEY = "make_payment_fragment_result_parcelable_key"

    @JvmStatic
    fun setMakePaymentFragmentResultListener(
        fragment: BaseFragment,
        listener: (MakePaymentFragmentResult) -> Unit
    ) {
        // A bundle with no MakePaymentFragmentResult under the parcelable key is dropped, and the
        // listener is not called.
        fragment.setFragmentResultListener(
            MAKE_PAYMENT_FRAGMENT_RESULT_KEY
        ) { _, bundle ->
            bundle.getParcelable<MakePaymentFragmentResult>(MAKE_PAYMENT_FRAGMENT_RESULT_PARCELABLE_KEY)
                ?.let { listener(it) }
        }
    }
}
