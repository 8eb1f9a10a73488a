/*
 * Adapts a fragment into a one-argument callback that forwards an int step to its presenter's
 * loadStep and returns Unit.
 */
package ru.syrivel.lk.eco.step.view;

import unnamed.Function1;
import unnamed.FunctionReference;
import unnamed.Unit;

public final class LoadStepFunction extends FunctionReference implements Function1 {
    public LoadStepFunction(Object receiver) {
        super(1, receiver, EcoStepFragment.class, "loadStep", "loadStep(I)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Any Number is accepted and truncated by intValue; any other argument type throws
        // ClassCastException here.
        int p1 = ((Number) obj).intValue();
        ((EcoStepFragment) this.receiver).getPresenter().loadStep(p1);
        return Unit.INSTANCE;
    }
}
