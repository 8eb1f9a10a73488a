package ru.syrivel.lk.payments.list.model;

import io.reactivex.functions.Consumer;
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent;
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgram;
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult;
import unnamed.AppointmentAnalyticsEvents;
import unnamed.AppointmentHelpers;

/**
 * Case 13 of DispatchingConsumer3.accept, moved here because PaymentsListViewModel stays out of the build (another StateHolder version).
 */
public final class LoyaltyStatusConsumer implements Consumer {
    public final Object receiver;

    public LoyaltyStatusConsumer(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object obj) {
                PaymentsListViewModel paymentsViewModel = (PaymentsListViewModel) this.receiver;
                LoyaltyProgramResult.Status status = (LoyaltyProgramResult.Status) obj;
                // Statuses other than Ok are ignored, so loyaltyInfo keeps its previous value.
                if (status instanceof LoyaltyProgramResult.Status.Ok) {
                    LoyaltyProgramResult.Status.Ok ok = (LoyaltyProgramResult.Status.Ok) status;
                    // Any program except NotConnected counts as connected, including non-Member
                    // programs, which still get a cashback percent of 0.
                    boolean isConnected = !(ok.getProgram() instanceof LoyaltyProgram.NotConnected);
                    LoyaltyProgram loyaltyProgram = ok.getProgram();
                    LoyaltyProgram.Member member = loyaltyProgram instanceof LoyaltyProgram.Member ? (LoyaltyProgram.Member) loyaltyProgram : null;
                    paymentsViewModel.setLoyaltyInfo(new LoyaltyInfo(AppointmentHelpers.intOrZero(member != null ? Integer.valueOf(member.getCashbackPercent()) : null), isConnected));
                    // The analytics event is sent only for NotConnected, after loyaltyInfo has
                    // been updated.
                    if (ok.getProgram() instanceof LoyaltyProgram.NotConnected) {
                        GoogleAnalyticsEvent noLoyaltyProgramEvent = AppointmentAnalyticsEvents.INSTANCE.getNoLoyaltyProgramEvent();
                        paymentsViewModel.getAnalyticsTracker().trackEvent(noLoyaltyProgramEvent);
                    }
                    return;
                }
                return;
    }
}
