/*
 * Wraps an AnalysisDetailFragment receiver as a no-argument callable that, when invoked, calls the
 * fragment's openMedicalInfo and returns Unit.
 */
package ru.syrivel.lk.analyzes.detail.view;

import unnamed.Function0;
import unnamed.FunctionReference;
import unnamed.Unit;

/**
 * Ссылка на метод AnalysisDetailFragment.showMedicineInfo()
 */
public final class ShowMedicineInfoFunction extends FunctionReference implements Function0 {

    public ShowMedicineInfoFunction(final Object p0) {
        // Arity 0 matches Function0, and p0 becomes the receiver that invoke casts to
        // AnalysisDetailFragment.
        super(0, p0, AnalysisDetailFragment.class, "showMedicineInfo", "showMedicineInfo()V", 0);
    }

    @Override
    public Object invoke() {
        ((AnalysisDetailFragment) this.receiver).openMedicalInfo();
        return Unit.INSTANCE;
    }
}
