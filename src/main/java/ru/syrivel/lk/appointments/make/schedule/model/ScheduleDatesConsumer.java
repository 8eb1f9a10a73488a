package ru.syrivel.lk.appointments.make.schedule.model;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Applies the loaded dates to the schedule (moved out of CallbackDispatcher3, where it was classId 3).
 */
public final class ScheduleDatesConsumer implements Consumer {

    public final Object target;

    public ScheduleDatesConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
                ((ScheduleViewModel) this.target).applySelectedDates((List) obj, null);
                return;
    }
}
