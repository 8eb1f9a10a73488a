/*
 * Reports how many saved cards a load returned, for a PaymentsInvoiceDetailViewModel. The list's
 * size becomes the cards_amount parameter of a save_card analytics event. That event is handed to
 * the view model's event tracker.
 */
package ru.syrivel.lk.payments.detail.model;

import io.reactivex.functions.Consumer;
import java.util.List;
import java.util.Map;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import unnamed.AnalyticsEvent;
import unnamed.AnalyticsParams;
import unnamed.NullChecks;

/** Tracks the saved cards' count for a PaymentsInvoiceDetailViewModel (moved out of SwitchedCallback, accept kind 8). */
public final class PaymentsSavedCardsTrackConsumer implements Consumer {

    /**
     * It must be a PaymentsInvoiceDetailViewModel, because accept casts it to one.
     */
    public final Object target;

    public PaymentsSavedCardsTrackConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object object) {
                PaymentsInvoiceDetailViewModel paymentsInvoiceDetailViewModel = (PaymentsInvoiceDetailViewModel) this.target;
                List list3 = (List) object;
                NullChecks.checkNotNullParameter("this$0", paymentsInvoiceDetailViewModel);
                AnalyticsEventsFactory analyticsEvent2 = AnalyticsEventsFactory.INSTANCE;
                // The count is sent as text. For example, three cards give cards_amount "3", and
                // an empty list gives "0".
                Map map = AnalyticsParams.mapOf("cards_amount", String.valueOf(list3.size()));
                AnalyticsEvent analyticsEvent22 = new AnalyticsEvent("save_card", map);
                paymentsInvoiceDetailViewModel.getEventTracker().track(analyticsEvent22);
                return;
    }
}
