/*
 * Consumer that takes a ContactsState, resolves a name for it through the view model's toggle
 * store, saves that name as the model's pending order id and then runs a completion callback. The
 * model, the callback, the incoming state and the resolved name are each null-checked first.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel;

public final class ServiceInfoConsumer implements Consumer {
    public final Function0 completion;
    public final PaymentsListViewModel model;

    public ServiceInfoConsumer(PaymentsListViewModel paymentsListViewModel, Function0 resultSupplier) {
        this.model = paymentsListViewModel;
        this.completion = resultSupplier;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ContactsState contactsState = (ContactsState) obj;
        PaymentsListViewModel paymentsListViewModel = this.model;
        NullChecks.checkNotNullParameter("this$0", paymentsListViewModel);
        Function0 resultSupplier = this.completion;
        NullChecks.checkNotNullParameter("$onComplete", resultSupplier);
        NullChecks.checkParameterIsNotNull("serviceInfo", contactsState);
        String orderId = paymentsListViewModel.getToggleStore().resolveServiceName(contactsState);
        NullChecks.checkNotNullParameter("<set-?>", orderId);
        // The id is set before the callback runs, so the callback sees the new value.
        paymentsListViewModel.setPendingOrderId(orderId);
        resultSupplier.invoke();
    }
}
