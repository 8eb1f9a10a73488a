package ru.syrivel.lk.payments.list.model;

import io.reactivex.functions.Consumer;
import java.util.List;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;
import unnamed.NullChecks;

/** Replaces the invoices of a PaymentsListViewModel by the item for a load error (moved out of DispatchingConsumer, case 5). */
public final class PaymentsInvoicesErrorConsumer implements Consumer {

    public final Object captured;

    public PaymentsInvoicesErrorConsumer(Object obj) {
        this.captured = obj;
    }

    @Override
    public final void accept(Object obj) {
                PaymentsListViewModel paymentsListViewModel = (PaymentsListViewModel) this.captured;
                Throwable th2 = (Throwable) obj;
                NullChecks.checkNotNullParameter("this$0", paymentsListViewModel);
                Timber.e(th2);
                NullChecks.checkParameterIsNotNull("error", th2);
                // The error is logged, then mapped by the navigator to one display item, and that
                // single-item list replaces the invoices.
                List singletonListOf = CollectionsKt.listOf(paymentsListViewModel.getNavigator().fromError(th2));
                paymentsListViewModel.getInvoicesSubject().onNext(singletonListOf);
                return;
    }
}
