package ru.syrivel.lk.dashboard.model;

import io.reactivex.functions.BiConsumer;

import kotlin.Pair;

/**
 * Clears the dashboard's notifications subscription when it ends (moved out of CallbackDispatcher3,
 * where it was the BiConsumer branch, classId 2).
 */
public final class DashboardNotificationsResetCallback implements BiConsumer {

    public final Object target;

    public DashboardNotificationsResetCallback(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj, Object obj2) {
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
                Pair pair = (Pair) obj;
                Throwable th2 = (Throwable) obj2;
                // The value and the throwable are both ignored. Only the stored reference is
                // cleared, whether the call succeeded or failed.
                dashboardViewModel.setNotificationsDisposable(null);
                return;
    }
}
