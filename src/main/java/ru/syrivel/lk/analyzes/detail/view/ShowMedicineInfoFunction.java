package ru.syrivel.lk.analyzes.detail.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;
/**
 * Ссылка на метод AnalysisDetailFragment.showMedicineInfo()
 */
public final class ShowMedicineInfoFunction extends FunctionReference implements Function0 {

    /**
     * Arity 0; p0 is the bound receiver, which invoke casts to AnalysisDetailFragment, so it must
     * be one.
     */
    public ShowMedicineInfoFunction(final Object p0) {
        super(0, p0, AnalysisDetailFragment.class, "showMedicineInfo", "showMedicineInfo()V", 0);
    }

    @Override
    public Object invoke() {
        ((AnalysisDetailFragment) this.receiver).openMedicalInfo();
        return Unit.INSTANCE;
    }
}
