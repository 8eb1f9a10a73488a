/*
 * Handles the outcome of the make-payment flow. A success passes its external result to the view
 * model, with fullReload as the follow-up. An already-processed payment shows a notice dialog and
 * starts a silent loyalty reload with loading turned on. Any other result is ignored.
 */
package ru.syrivel.lk.payments.list.view

import androidx.fragment.app.DialogFragment
import ru.syrivel.lk.payments.controller.MakePaymentFragmentResult
import ru.syrivel.lk.payments.paydialog.processed.PaymentAlreadyProcessedDialog
import unnamed.io as ioScheduler

class MakePaymentResultHandler(
    private val fragment: PaymentsListFragment
) : (MakePaymentFragmentResult) -> Unit {

    override fun invoke(result: MakePaymentFragmentResult) {
        when (result) {
            is MakePaymentFragmentResult.PaymentSuccess ->
                fragment.viewModel.let { it.handleExternalResult(result.externalResult, it::fullReload) }
            MakePaymentFragmentResult.AlreadyProcessed -> {
                // A fragment already under the tag is reused, otherwise a new dialog is created by
                // reflection; it is added only if it is a DialogFragment not yet added, so
                // repeated results don't stack dialogs.
                fragment.run {
                    (childFragmentManager.findFragmentByTag("PaymentAlreadyProcessedDialog_TAG")
                        ?: PaymentAlreadyProcessedDialog::class.java.newInstance())
                        .takeIf { it is DialogFragment && !it.isAdded }
                        ?.let {
                            childFragmentManager.beginTransaction()
                                .add(it, "PaymentAlreadyProcessedDialog_TAG")
                                .commit()
                        }
                }
                fragment.viewModel.run {
                    forceReloadLoyaltyUseCase.reloadSilently()
                        .subscribeOn(schedulerProvider.ioScheduler())
                        .onErrorComplete()
                        .subscribe()
                    setLoading(true)
                }
            }
            else -> Unit
        }
    }

}
