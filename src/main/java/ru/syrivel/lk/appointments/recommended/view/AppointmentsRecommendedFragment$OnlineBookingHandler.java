/*
 * A zero-argument function reference that opens online booking from the recommendations screen. It
 * gets a new BookingDestinationBuilder from the fragment's injected provider and checks that both
 * the provider and the view model are set. It then passes the fragment, the builder and the view
 * model to BookingNavigator.openBooking.
 */
package ru.syrivel.lk.appointments.recommended.view;

import unnamed.BookingDestinationBuilder;
import unnamed.BookingNavigator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import unnamed.Intrinsics;
import javax.inject.Provider;
import unnamed.RecommendedViewModel;
import kotlin.Unit;

public final class AppointmentsRecommendedFragment$OnlineBookingHandler extends FunctionReference implements Function0 {
    public AppointmentsRecommendedFragment$OnlineBookingHandler(Object obj) {
        super(0, obj, AppointmentsRecommendedFragment.class, "onOnlineBookingClick", "onOnlineBookingClick()V", 0);
    }

    @Override
    public Object invoke() {
        AppointmentsRecommendedFragment appointmentsRecommendedFragment = (AppointmentsRecommendedFragment) this.receiver;
        Provider<BookingDestinationBuilder> provider = appointmentsRecommendedFragment.bookingDestinationBuilderFactory;
        if (provider == null) {
            Intrinsics.throwUninitialized("bookingDestinationBuilderFactory");
            throw null;
        }
        // If provider.get() returns null, requireNonNullValue rejects it before the cast, so
        // openBooking never receives a null builder.
        Object builder = provider.get();
        Intrinsics.requireNonNullValue(builder, "bookingDestinationBuilderFactory.get()");
        BookingDestinationBuilder bookingDestinationBuilder = (BookingDestinationBuilder) builder;
        RecommendedViewModel recommendedViewModel = appointmentsRecommendedFragment.viewModel;
        // The view model is checked only after provider.get() has run. A missing view model
        // therefore still fails, but only after a builder has been created.
        if (recommendedViewModel == null) {
            Intrinsics.throwUninitialized("viewModel");
            throw null;
        }
        BookingNavigator.openBooking(appointmentsRecommendedFragment, bookingDestinationBuilder, recommendedViewModel);
        return Unit.INSTANCE;
    }
}
