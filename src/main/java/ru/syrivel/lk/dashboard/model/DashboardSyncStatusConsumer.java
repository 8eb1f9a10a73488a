package ru.syrivel.lk.dashboard.model;

import io.reactivex.functions.Consumer;
import unnamed.NullChecks;

/**
 * Kind 5 of TaskDispatcher.accept, moved here because it was written against another version of DashboardViewModel (statusSubject, reloadAction; SyncStatus exists nowhere), not the one in the tree; nothing constructs this kind.
 */
public final class DashboardSyncStatusConsumer implements Consumer {

    public final Object target;

    public DashboardSyncStatusConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
                DashboardViewModel dashboardViewModel = (DashboardViewModel) target;
                SyncStatus status = (SyncStatus) obj;
                dashboardViewModel.statusSubject.onNext(status);
                // The reload runs only after Finished has been published to subscribers.
                if (NullChecks.areEqual(status, SyncStatus.Finished.INSTANCE)) {
                    dashboardViewModel.reloadAction.run();
                }
                return;
    }
}
