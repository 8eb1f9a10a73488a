package ru.syrivel.lk.appointments.make.schedule.model;

import io.reactivex.functions.Consumer;
import unnamed.PagedContentData;
import unnamed.ScheduleEvent;

/**
 * Case 1 of CaseDispatcher.accept, moved here because ScheduleViewModel stays out of the build (it waits on
 * other merged classes).
 */
public final class SchedulePageResultConsumer implements Consumer {
    public final Object target;

    public SchedulePageResultConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
                ScheduleViewModel viewModel = (ScheduleViewModel)this.target;
                PagedContentData result = (PagedContentData)obj;
                viewModel.getMainScheduleState().onResult(result);
                // The loaded event is sent only during the initial load, and only after the
                // result has been handled.
                if(viewModel.isInitialLoad()) {
                    viewModel.getEventsState().setValue(ScheduleEvent.PagedDataLoaded.INSTANCE);
                }
                return;
    }
}
