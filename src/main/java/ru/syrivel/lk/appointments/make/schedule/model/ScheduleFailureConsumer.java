package ru.syrivel.lk.appointments.make.schedule.model;

import io.reactivex.functions.Consumer;
import java.util.List;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;

/**
 * Case 6 of SwitchingConsumer2.accept, moved here because ScheduleViewModel stays out of the build (38 own errors).
 */
public final class ScheduleFailureConsumer implements io.reactivex.functions.Consumer {
    public final Object SwitchingField;

    public ScheduleFailureConsumer(Object SwitchingField) {
        this.SwitchingField = SwitchingField;
    }

    @Override
    public final void accept(Object object) {
                ScheduleViewModel viewModel = (ScheduleViewModel) this.SwitchingField;
                Throwable throwable = (Throwable) object;
                // Logging is skipped when no Timber tree is planted. The error cell is posted
                // either way.
                if (Timber.treeCount() > 0) {
                    Timber.e(throwable, "Failed to handle doctor's schedule");
                }
                // The mapped error replaces the whole cell list with a single cell.
                List list = CollectionsKt.listOf(viewModel.getMainScheduleState().zeroDataFactory.fromError(throwable));
                viewModel.getMainScheduleState().showCells(list);
                return;
    }
}
