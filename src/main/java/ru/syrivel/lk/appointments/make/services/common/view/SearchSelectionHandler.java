/*
 * A two-argument callback bound to a search fragment. It unboxes both numeric arguments to longs
 * and forwards them to the fragment's selectService, returning Unit.
 */
package ru.syrivel.lk.appointments.make.services.common.view;

import unnamed.Function2;
import unnamed.LambdaBase;
import unnamed.ServiceType;
import unnamed.Unit;

public final class SearchSelectionHandler extends LambdaBase implements Function2 {
    public final BaseMedicalServiceTypesSearchFragment<ServiceType> fragment;

    public SearchSelectionHandler(BaseMedicalServiceTypesSearchFragment<ServiceType> baseMedicalServiceTypesSearchFragment) {
        super(2);
        this.fragment = baseMedicalServiceTypesSearchFragment;
    }

    /**
     * Both arguments must be Number instances, or the cast throws ClassCastException; a null
     * argument throws NullPointerException on unboxing. The third selectService argument is always
     * passed as null.
     */
    @Override
    public Object invoke(Object first, Object second) {
        long serviceId = ((Number) first).longValue();
        long typeId = ((Number) second).longValue();
        BaseMedicalServiceTypesSearchFragment<ServiceType> fragment = this.fragment;
        int i = BaseMedicalServiceTypesSearchFragment.DEFAULT_FLAG;
        fragment.selectService(serviceId, typeId, null);
        return Unit.INSTANCE;
    }
}
