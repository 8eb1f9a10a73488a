package ru.syrivel.lk.launch.view;

import unnamed.ConsultationsViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function0;
/**
 * Exposes loadData of the given ConsultationsViewModel (the launch screen's view model) as a no-argument callback that always returns
 * Unit.
 */
public final class ReloadDataAdapter extends FunctionReference implements Function0 {
    @Override
    public Object invoke() {
        ((ConsultationsViewModel) this.receiver).loadData();
        return Unit.INSTANCE;
    }

    public ReloadDataAdapter(Object arg) {
        super(0, arg, ConsultationsViewModel.class, "loadData", "loadData()V", 0);
    }
}
