package unnamed;

import io.reactivex.functions.Consumer;
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel;

/**
 * Stores the order id resolved from the received value on the model, then signals completion.
 */
public final class ServiceInfoConsumer implements Consumer {
    public final ResultSupplier completion;
    public final PaymentsListViewModel model;

    public ServiceInfoConsumer(PaymentsListViewModel paymentsListViewModel, ResultSupplier resultSupplier) {
        this.model = paymentsListViewModel;
        this.completion = resultSupplier;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Throws ClassCastException if the value is not a ContactsState.
        ContactsState contactsState = (ContactsState) obj;
        PaymentsListViewModel paymentsListViewModel = this.model;
        Intrinsics.checkNotNullParameter("this$0", paymentsListViewModel);
        ResultSupplier resultSupplier = this.completion;
        Intrinsics.checkNotNullParameter("$onComplete", resultSupplier);
        Intrinsics.checkParameterIsNotNull("serviceInfo", contactsState);
        String orderId = paymentsListViewModel.toggleStore.resolveOrderId(contactsState);
        Intrinsics.checkNotNullParameter("<set-?>", orderId);
        paymentsListViewModel.pendingOrderId = orderId;
        // Runs only after pendingOrderId is set, so the callback sees the new id.
        resultSupplier.currentValue();
    }
}
