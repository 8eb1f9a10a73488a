/*
 * Binds an AppointmentsListFragment as a zero-argument Kotlin function that refreshes the
 * appointments delegate of the fragment's view model and returns Unit.
 */
package ru.syrivel.lk.appointments.list.view;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
public final class OnZeroDataRefreshClickReference extends FunctionReference implements Function0 {
    public OnZeroDataRefreshClickReference(Object appointmentsListFragment) {
        super(0, appointmentsListFragment, AppointmentsListFragment.class, "onZeroDataRefreshClick", "onZeroDataRefreshClick()V", 0);
    }

    @Override // unnamed.Function0
    public Object invoke() {
        ((AppointmentsListFragment) this.receiver).getViewModel().getAppointmentsDelegate().refresh();
        return Unit.INSTANCE;
    }
}
