package ru.syrivel.lk.appointments.make.schedule.model;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.List;
import unnamed.LoadingCell2;
import unnamed.NullChecks;

/** Shows a loading placeholder in a ScheduleViewModel's slot list on subscribe (moved out of DispatchConsumer, index 5). */
public final class ScheduleLoadingCellsConsumer implements Consumer {

    public final Object context0;

    public ScheduleLoadingCellsConsumer(Object context0) {
        this.context0 = context0;
    }

    @Override
    public void accept(Object context1) {
                Disposable disposable = (Disposable) context1;
                ScheduleViewModel viewModel = (ScheduleViewModel) context0;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                // Replaces the slot list with a single loading placeholder.
                List result = java.util.Collections.singletonList(LoadingCell2.INSTANCE);
                viewModel.getMainScheduleState().showCells(result);
                return;
    }
}
