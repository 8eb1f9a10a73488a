package ru.syrivel.lk.payments.detail.model;

import io.reactivex.functions.Consumer;
import java.util.List;

/** Sets the loaded cells on a PaymentsInvoiceDetailViewModel (moved out of CallbackDispatcher4, accept id 7). */
public final class PaymentsListDataConsumer implements Consumer {

    public final Object receiver;

    public PaymentsListDataConsumer(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public void accept(Object t) {
                    PaymentsInvoiceDetailViewModel model = (PaymentsInvoiceDetailViewModel) receiver;
                    List list = (List) t;
                    model.getPaymentsListData().setValue(list);
                    return;
    }
}
