package ru.syrivel.lk.appointments.make.schedule.model;

import io.reactivex.functions.Consumer;
import java.util.List;
import timber.log.Timber;

/** Shows a schedule load error in the main schedule state of a ScheduleViewModel (moved out of ActionDispatcher4, case 1). */
public final class ScheduleErrorConsumer implements Consumer {

    public final Object target;

    public ScheduleErrorConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object item) {
        ScheduleViewModel scheduleViewModel = (ScheduleViewModel) this.target;
        Throwable scheduleError = (Throwable) item;
        scheduleViewModel.getClass();
        // The logging call is skipped when no Timber tree is planted; the error state
        // below is set either way.
        if (Timber.treeCount() > 0) {
            Timber.e(scheduleError, "Failed to handle doctor's schedule");
        }
        // The state always receives a one-element list holding the mapped error.
        List scheduleErrors = java.util.Collections.singletonList(scheduleViewModel.getMainScheduleState().zeroDataFactory.fromError(scheduleError));
        scheduleViewModel.getMainScheduleState().showCells(scheduleErrors);
        return;
    }
}
