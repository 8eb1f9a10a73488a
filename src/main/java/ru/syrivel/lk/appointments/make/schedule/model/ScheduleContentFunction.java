package ru.syrivel.lk.appointments.make.schedule.model;

import java.util.List;

/**
 * Case 2 of SwitchFunction2.apply, moved here because ScheduleViewModel stays out of the build (38 own errors).
 */
public final class ScheduleContentFunction implements io.reactivex.functions.Function {
    public final Object payload;

    public ScheduleContentFunction(Object payload) {
        this.payload = payload;
    }

    @Override
    public final Object apply(Object object) {
                return ScheduleViewModel.buildScheduleContent(
                        (ScheduleViewModel) this.payload, (List) object);
    }
}
