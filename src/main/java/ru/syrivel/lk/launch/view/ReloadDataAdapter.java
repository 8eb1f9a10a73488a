package ru.syrivel.lk.launch.view;

import unnamed.LaunchViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function0;
/**
 * Exposes reloadData of the given LaunchViewModel as a no-argument callback that always returns
 * Unit.
 */
public final class ReloadDataAdapter extends FunctionReference implements Function0 {
    @Override
    public Object invoke() {
        ((LaunchViewModel) this.receiver).reloadData();
        return Unit.INSTANCE;
    }

    public ReloadDataAdapter(Object arg) {
        super(0, arg, LaunchViewModel.class, "reloadData", "reloadData()V", 0);
    }
}
