package ru.syrivel.lk.appointments.make.appointmentCategories.model;

import io.reactivex.functions.Consumer;

/** Passes the authorization flag to a ChooseAppointmentCategoriesViewModel (moved out of DispatchConsumer, index 2). */
public final class CategoriesAuthorizedConsumer implements Consumer {

    public final Object context0;

    public CategoriesAuthorizedConsumer(Object context0) {
        this.context0 = context0;
    }

    @Override
    public void accept(Object context1) {
                ChooseAppointmentCategoriesViewModel viewModel0 = (ChooseAppointmentCategoriesViewModel) context0;
                Boolean isUserAuthorized = (Boolean) context1;
                viewModel0.isUserAuthorizedSubject.onNext(isUserAuthorized);
                return;
    }
}
