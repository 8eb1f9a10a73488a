/*
 * Zero-argument Kotlin function bound to an AppointmentsListFragment; invoking it refreshes the
 * appointments delegate of the fragment's view model.
 */
package ru.syrivel.lk.appointments.list.view;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
public final class UpdateListReference extends FunctionReference implements Function0 {
    public UpdateListReference(Object appointmentsListFragment) {
        // The name and signature are only reference metadata; invoke calls refresh directly.
        super(0, appointmentsListFragment, AppointmentsListFragment.class, "updateList", "updateList()V", 0);
    }

    @Override // unnamed.Function0
    public Object invoke() {
        ((AppointmentsListFragment) this.receiver).getViewModel().getAppointmentsDelegate().refresh();
        return Unit.INSTANCE;
    }
}
