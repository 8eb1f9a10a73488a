/*
 * Starts a silent loyalty reload on the IO scheduler, with any error discarded, then puts the view
 * model into its loading state.
 */
package ru.syrivel.lk.payments.list.view

import ru.syrivel.lk.payments.list.model.PaymentsListViewModel
import unnamed.io as ioScheduler

class FullReloadAction(
    private val model: PaymentsListViewModel
) : () -> Unit {

    override fun invoke() {
        model.forceReloadLoyaltyUseCase.reloadSilently()
            .subscribeOn(model.schedulerProvider.ioScheduler())
            .onErrorComplete()
            .subscribe()

        model.setLoading(true)
    }

}
