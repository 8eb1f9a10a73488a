package ru.syrivel.lk.examinations.detail.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;
public final class ShowMedicineInfoFunction extends FunctionReference implements Function0 {
    public ShowMedicineInfoFunction(Object receiver) {
        super(0, receiver, ExaminationDetailFragment.class, "showMedicineInfo", "showMedicineInfo()V", 0);
    }

    @Override
    public Object invoke() {
        ((ExaminationDetailFragment) this.receiver).showMedicineInfo();
        return Unit.INSTANCE;
    }
}
