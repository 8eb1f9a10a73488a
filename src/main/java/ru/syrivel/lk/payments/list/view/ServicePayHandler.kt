/*
 * Converts the chosen payment services into invoices on the IO scheduler, turning loading on at
 * subscription. It delivers the result on the main scheduler, either storing it with keepInvoices
 * or marking the load as failed.
 */
package ru.syrivel.lk.payments.list.view

import unnamed.io as ioScheduler
import unnamed.main as mainScheduler

class ServicePayHandler(
    private val fragment: PaymentsListFragment
) : (List<UPaymentService>) -> Unit {

    override fun invoke(services: List<UPaymentService>) {
        fragment.viewModel.run {
            untilCleared(
                servicePayUseCase.repository.convertToInvoice(services)
                    .observeOn(schedulerProvider.mainScheduler())
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .doOnSubscribe { setLoading(true) }
                    .subscribe(this::keepInvoices, this::setLoadFailed)
            )
        }
    }

}
