package ru.syrivel.lk.appointments.make.schedule.model;

import io.reactivex.functions.Consumer;
import java.util.List;
import kotlin.Pair;
import unnamed.AvailableDiscountDate;
import unnamed.NullChecks;

/**
 * Case 3 of ActionDispatcher2.accept, moved here because ScheduleViewModel stays out of the build (it waits on
 * other merged classes: FunctionDispatcher, MultiCaseFunction, SwitchFunction, ScheduleSlotsFunction).
 */
public final class ScheduleSelectedDatesConsumer implements Consumer {
    public final Object target;

    public ScheduleSelectedDatesConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        Object call = this.target;
                ScheduleViewModel scheduleViewModel = (ScheduleViewModel)call;
                Pair pair = (Pair)object;
                NullChecks.checkNotNullParameter("this$0", scheduleViewModel);
                List list = (List)pair.getFirst();
                AvailableDiscountDate availableDiscountDate = (AvailableDiscountDate)pair.getSecond();
                // Only the dates list is null-checked. The discount date from pair.second is
                // passed on as is.
                NullChecks.checkParameterIsNotNull("availableDates", list);
                scheduleViewModel.applySelectedDates(list, availableDiscountDate);
                return;
    }
}
