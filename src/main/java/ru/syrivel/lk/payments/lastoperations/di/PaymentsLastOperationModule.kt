/*
 * Builds the view model for the last-operations fragment. An initializer registered on a factory
 * builder constructs the view model from the injected dependencies. The built factory is then
 * passed to a ViewModelProvider scoped to the fragment.
 */
package ru.syrivel.lk.payments.lastoperations.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.payments.lastoperations.view.PaymentsLastOperationsFragment

import unnamed.EventTracker
import unnamed.InstanceProvider
import unnamed.PaymentsInvoiceMapper
import unnamed.PaymentsLastOperationsViewModel
import unnamed.ReceiptsRepository
import unnamed.RefHolder
import unnamed.SchedulerProvider
import unnamed.ViewModelFactoryBuilder

object PaymentsLastOperationModule {

    /**
     * Two arguments, sendReceiptsViaEmailUseCase and eventTracker, arrive as ready instances. The
     * other four arrive as InstanceProviders and are unwrapped with get() only inside the
     * initializer. paymentsCellsBuilder supplies the paymentsInvoiceMapper parameter.
     */
    @JvmStatic
    fun providePaymentsListViewModel(
        fragment: PaymentsLastOperationsFragment,
        schedulers: InstanceProvider<SchedulerProvider>,
        lastOperationsUseCase: InstanceProvider<RefHolder>,
        zeroDataFactory: InstanceProvider<DefaultZeroDataFactory>,
        paymentsCellsBuilder: InstanceProvider<PaymentsInvoiceMapper>,
        sendReceiptsViaEmailUseCase: ReceiptsRepository,
        eventTracker: EventTracker
    ) : PaymentsLastOperationsViewModel {
        val viewModelFactory = ViewModelFactoryBuilder()
            .apply {
                addInitializer(PaymentsLastOperationsViewModel::class) {
                    PaymentsLastOperationsViewModel(
                        schedulerProvider = schedulers.get(),
                        lastOperationUseCase = lastOperationsUseCase.get(),
                        paymentsInvoiceMapper = paymentsCellsBuilder.get(),
                        zeroDataFactory = zeroDataFactory.get(),
                        sendReceiptsViaEmailUseCase = sendReceiptsViaEmailUseCase,
                        eventTracker = eventTracker
                    )
                }
            }.build()

        // The fragment is the ViewModelStoreOwner here. A PaymentsLastOperationsViewModel already
        // kept in its store is returned as it is, and the factory is used only when the store
        // holds none.
        return ViewModelProvider(fragment, viewModelFactory).get(PaymentsLastOperationsViewModel::class.java)
    }

}
