package ru.syrivel.lk.appointments.make.schedule.model;

import io.reactivex.functions.Consumer;
import unnamed.ScheduleEvent;

/** Posts both schedules of a page to a ScheduleViewModel and fires the loaded event on the initial load (moved out of ActionConsumer, case 0). */
public final class SchedulePagedDataConsumer implements Consumer {

    public final Object captured;

    public SchedulePagedDataConsumer(Object obj) {
        this.captured = obj;
    }

    @Override
    public final void accept(Object obj) {
        ScheduleViewModel scheduleViewModel = (ScheduleViewModel) this.captured;
        ScheduleViewModel.SchedulePagedData schedulePagedData = (ScheduleViewModel.SchedulePagedData) obj;
        scheduleViewModel.getMainScheduleState().onResult(schedulePagedData.getMainSchedule());
        scheduleViewModel.getExtendedScheduleState().onResult(schedulePagedData.getExtendedSchedule());
        // Both schedules are posted on every delivery, but the loaded event fires only
        // while isInitialLoad is set.
        if (scheduleViewModel.isInitialLoad()) {
            scheduleViewModel.getEventsState().setValue(ScheduleEvent.PagedDataLoaded.INSTANCE);
            return;
        }
        return;
    }
}
