/*
 * Returns a new object from one of three modules each time get() runs, and caseId chooses which.
 * The module is cast to the type for that case and dereferenced only as a null check. A mismatched
 * module throws ClassCastException, and any caseId other than 0 or 1 takes the last case.
 */
package unnamed;

import ru.syrivel.lk.appointments.search.di.AppointmentsSearchModule;
import ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.di.LifestyleTestChronicIllnessesInfoModule;

public final class ModuleProvider8 implements Provider2 {
    public final int caseId;
    public final Object module;

    public ModuleProvider8(int caseId, Object module) {
        this.caseId = caseId;
        this.module = module;
    }


    @Override
    public final Object get() {
        switch (caseId) {
            case 0: {
                ((AppointmentsSearchModule) module).getClass();
                return new SearchIdleStateProvider();
            }
            case 1: {
                ((CoreUtils) module).getClass();
                return new CoreModuleComponent();
            }

            default: {
                ((LifestyleTestChronicIllnessesInfoModule) module).getClass();
                return new Placeholder21();
            }
        }
    }
}
