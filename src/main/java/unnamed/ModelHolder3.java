package unnamed;

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel;

public final class ModelHolder3 {
    /**
     * Holds either an AppointmentCategoryTypeModel or an AppointmentCategoryMode, so readers must check the
     * type.
     */
    public final Object model;

    public ModelHolder3(AppointmentCategoryTypeModel model0) {
        NullChecks.checkNotNullParameter("mode", model0);
        model = model0;
    }

    /**
     * Unlike the other constructor, this one does not null-check its argument.
     */
    public ModelHolder3(AppointmentCategoryMode model0) {
        model = model0;
    }
}
