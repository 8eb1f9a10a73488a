/*
 * Exposes the bound DecisionDetailFragment's showMedicineInfo as a no-argument Kotlin function.
 * invoke casts the receiver, calls the method through the BaseMedicalInfoFragment type and returns
 * Unit.
 */
package ru.syrivel.lk.decisions.details.view;

import ru.syrivel.lk.common.medicalinfo.view.BaseMedicalInfoFragment;

import unnamed.Function0;
import unnamed.FunctionReference;
import unnamed.Unit;

public final class ShowMedicineInfoFunction extends FunctionReference implements Function0 {
    public ShowMedicineInfoFunction(Object decisionDetailFragment) {
        // Arity 0 and the descriptor ()V match Function0's argument-free invoke.
        super(0, decisionDetailFragment, DecisionDetailFragment.class, "showMedicineInfo", "showMedicineInfo()V", 0);
    }

    @Override
    public Object invoke() {
        // Binding to any other type fails here with ClassCastException.
        BaseMedicalInfoFragment decisionDetailFragment = (DecisionDetailFragment) this.receiver;
        int classInit = DecisionDetailFragment.CLASS_INIT;
        decisionDetailFragment.showMedicineInfo();
        return Unit.INSTANCE;
    }
}
