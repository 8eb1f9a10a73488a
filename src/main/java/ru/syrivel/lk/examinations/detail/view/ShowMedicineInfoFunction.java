/*
 * Adapts an ExaminationDetailFragment into a no-argument callback; each invoke calls its
 * showMedicineInfo and returns Unit.
 */
package ru.syrivel.lk.examinations.detail.view;

import unnamed.Function0;
import unnamed.FunctionReference;
import unnamed.Unit;

public final class ShowMedicineInfoFunction extends FunctionReference implements Function0 {
    public ShowMedicineInfoFunction(Object receiver) {
        // Declares arity zero, then the receiver, owner class, name and signature of the
        // referenced method.
        super(0, receiver, ExaminationDetailFragment.class, "showMedicineInfo", "showMedicineInfo()V", 0);
    }

    @Override
    public Object invoke() {
        ((ExaminationDetailFragment) this.receiver).showMedicineInfo();
        return Unit.INSTANCE;
    }
}
