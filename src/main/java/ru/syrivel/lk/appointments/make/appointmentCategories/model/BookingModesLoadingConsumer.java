package ru.syrivel.lk.appointments.make.appointmentCategories.model;

import io.reactivex.functions.Consumer;
import java.util.List;
import kotlin.collections.CollectionsKt;
import unnamed.LoadingCell2;

/**
 * Case 3 of SwitchingConsumer2.accept, moved here because ChooseAppointmentCategoriesViewModel stays out of the build (8 own errors).
 */
public final class BookingModesLoadingConsumer implements io.reactivex.functions.Consumer {
    public final Object SwitchingField;

    public BookingModesLoadingConsumer(Object SwitchingField) {
        this.SwitchingField = SwitchingField;
    }

    @Override
    public final void accept(Object object) {
                ChooseAppointmentCategoriesViewModel viewModel = (ChooseAppointmentCategoriesViewModel) this.SwitchingField;
                io.reactivex.disposables.Disposable subscription = (io.reactivex.disposables.Disposable) object;
                // The input is only cast. Every call posts the same one-item loading list.
                List list = CollectionsKt.listOf(LoadingCell2.INSTANCE);
                viewModel.bookingModesSubject.postResult(list);
                return;
    }
}
