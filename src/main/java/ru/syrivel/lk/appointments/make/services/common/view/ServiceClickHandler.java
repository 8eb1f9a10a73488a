/*
 * A two-argument function reference to onServiceClicked on a choose-service fragment. It reads the
 * fragment's current request, builds a new ServiceSelectionRequest that carries the clicked ids,
 * and hands it to openNextStep. Location, flow type, origin, doctor, service params and banner
 * link pass through unchanged, so the next step keeps the context of the flow.
 */
package ru.syrivel.lk.appointments.make.services.common.view;

import unnamed.ActionsHolder;
import unnamed.BannerLink;
import unnamed.DoctorInfo;
import unnamed.Function2;
import unnamed.FunctionReference;
import unnamed.LocationInfo;
import unnamed.ServiceParams;
import unnamed.ServiceSelectionRequest;
import unnamed.Unit;

public final class ServiceClickHandler extends FunctionReference implements Function2 {
    public ServiceClickHandler(Object obj) {
        // The receiver given here is cast to BaseChooseMedicalServiceFragment in invoke, so it
        // must be an instance of that class.
        super(2, obj, BaseChooseMedicalServiceFragment.class, "onServiceClicked", "onServiceClicked(JJ)V", 0);
    }

    @Override
    public Object invoke(Object first, Object second) {
        long serviceId = ((Number) first).longValue();
        long typeId = ((Number) second).longValue();
        BaseChooseMedicalServiceFragment fragment = (BaseChooseMedicalServiceFragment) this.receiver;
        int i = BaseChooseMedicalServiceFragment.DEFAULT_FLAG;
        LocationInfo location = fragment.getRequest().location;
        // The new request moves the flow two steps ahead; for example, step 3 becomes step 5.
        int step = fragment.getRequest().step + 2;
        int flowType = fragment.getRequest().flowType;
        ActionsHolder.Origin origin = fragment.getRequest().origin;
        DoctorInfo doctor = fragment.getRequest().doctor;
        ServiceParams serviceParams = fragment.getRequest().serviceParams;
        BannerLink bannerLink = fragment.getRequest().bannerLink;
        // 2560 marks the constructor arguments left at their defaults
        fragment.openNextStep(new ServiceSelectionRequest(step, flowType, null, location, null, origin, Long.valueOf(typeId),
                Long.valueOf(serviceId), doctor, null, serviceParams, null, bannerLink, 2560));
        return Unit.INSTANCE;
    }
}
