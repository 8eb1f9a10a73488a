package ru.syrivel.lk.appointments.make.schedule.model;

import io.reactivex.functions.Consumer;
import unnamed.LoadingCell2;
import unnamed.NullChecks;

/**
 * Case 3 of ActionDispatcher3.accept, moved here because ScheduleViewModel stays out of the build (it waits on
 * other merged classes).
 */
public final class ScheduleLoadingOnSubscribeConsumer implements Consumer {
    public final Object payload;

    public ScheduleLoadingOnSubscribeConsumer(Object payload) {
        this.payload = payload;
    }

    @Override
    public final void accept(Object obj) {
        Object obj2 = this.payload;
                ScheduleViewModel scheduleViewModel = (ScheduleViewModel) obj2;
                io.reactivex.disposables.Disposable subscriptionToken = (io.reactivex.disposables.Disposable) obj;
                NullChecks.checkNotNullParameter("this$0", scheduleViewModel);
                // On subscription, the list becomes a single loading cell.
                scheduleViewModel.getMainScheduleState().showCells(java.util.Collections.singletonList(LoadingCell2.INSTANCE));
                return;
    }
}
