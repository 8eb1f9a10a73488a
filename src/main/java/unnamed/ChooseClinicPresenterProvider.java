/*
 * Builds a new ChooseClinicPresenter each time get is called. The constructor stores one provider
 * per presenter dependency without resolving any of them. get then resolves every provider, reads
 * the booking details out of the ChooseClinicArguments instance, and passes everything to the
 * presenter constructor in that constructor's own parameter order.
 */
package unnamed;

import java.util.List;

import ru.syrivel.lk.appointments.make.clinic.view.args.ChooseClinicArguments;
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData;
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType;

/**
 * Implements the raw Provider2 type, so get returns Object and callers must cast the result to
 * ChooseClinicPresenter.
 */
public final class ChooseClinicPresenterProvider implements Provider2 {

    public final ViewUtils2 screen;
    public final Provider2<SchedulerProvider> schedulers;
    public final Provider2<ChooseClinicArguments> args;
    public final Provider2<ClinicCellsBuilder> cellsBuilder;
    public final Provider2<EmptyState> markerBuilder;
    public final Provider2<DefaultZeroDataFactory> zeroDataFactory;
    public final Provider2<BooleanProvider> mapAvailabilityChecker;
    public final Provider2<SeenIdsHolder> clinicHolder;
    public final Provider2<ModelWrapper> getUserLocationUseCase;
    public final Provider2<AppointmentCategoryRequest> getDepartmentsUseCase;
    public final Provider2<DistanceToDepartmentUseCase> distanceToDepartmentUseCase;
    public final Provider2<ModelHolder> setPermissionWasRequestedUseCase;
    public final Provider2<ResponseHolder2> checkPermissionWasRequestedUseCase;
    public final Provider2<SessionService> eventTracker;

    /**
     * The parameters are raw Provider2 values assigned to typed fields, so nothing checks their
     * element types here. A provider that yields the wrong type is only caught in get, as a
     * ClassCastException on the line that reads it into a typed local.
     */
    public ChooseClinicPresenterProvider(
            ViewUtils2 screen,
            Provider2 schedulers,
            Provider2 args,
            Provider2 cellsBuilder,
            Provider2 markerBuilder,
            Provider2 zeroDataFactory,
            Provider2 mapAvailabilityChecker,
            Provider2 clinicHolder,
            Provider2 getUserLocationUseCase,
            Provider2 getDepartmentsUseCase,
            Provider2 distanceToDepartmentUseCase,
            Provider2 setPermissionWasRequestedUseCase,
            Provider2 checkPermissionWasRequestedUseCase,
            Provider2 eventTracker
    ) {
        this.screen = screen;
        this.schedulers = schedulers;
        this.args = args;
        this.cellsBuilder = cellsBuilder;
        this.markerBuilder = markerBuilder;
        this.zeroDataFactory = zeroDataFactory;
        this.mapAvailabilityChecker = mapAvailabilityChecker;
        this.clinicHolder = clinicHolder;
        this.getUserLocationUseCase = getUserLocationUseCase;
        this.getDepartmentsUseCase = getDepartmentsUseCase;
        this.distanceToDepartmentUseCase = distanceToDepartmentUseCase;
        this.setPermissionWasRequestedUseCase = setPermissionWasRequestedUseCase;
        this.checkPermissionWasRequestedUseCase = checkPermissionWasRequestedUseCase;
        this.eventTracker = eventTracker;
    }

    /**
     * Resolves every dependency on each call rather than caching, so two calls give two presenter
     * instances. Whether they share dependencies depends on what the injected providers return.
     */
    @Override
    public final Object get() {
        SchedulerProvider schedulers = this.schedulers.get();
        // The arguments object is resolved once and then read four times below, so doctor data,
        // patient data, appointment type and clinic ids all come from the same instance.
        ChooseClinicArguments args = this.args.get();
        ClinicCellsBuilder cellsBuilder = this.cellsBuilder.get();
        EmptyState markerBuilder = this.markerBuilder.get();
        DefaultZeroDataFactory zeroDataFactory = this.zeroDataFactory.get();
        BooleanProvider mapAvailabilityChecker = this.mapAvailabilityChecker.get();
        SeenIdsHolder clinicHolder = this.clinicHolder.get();
        ModelWrapper getUserLocationUseCase = this.getUserLocationUseCase.get();
        AppointmentCategoryRequest getDepartmentsUseCase = this.getDepartmentsUseCase.get();
        DistanceToDepartmentUseCase distanceToDepartmentUseCase = this.distanceToDepartmentUseCase.get();
        ModelHolder setPermissionWasRequestedUseCase = this.setPermissionWasRequestedUseCase.get();
        ResponseHolder2 checkPermissionWasRequestedUseCase = this.checkPermissionWasRequestedUseCase.get();
        AppointmentDoctorData doctorData = args.getDoctorData();
        AppointmentPatientData patientData = args.getPatientData();
        BookingAppointmentType bookingAppointmentType = args.getAppointmentType();
        SessionService eventTracker = this.eventTracker.get();
        // The clinic id list is passed through unchanged, with no copy and no check for null or
        // empty.
        List<Long> clinicIds = args.getClinicIds();
        // The argument order differs from this class's constructor order: booking data and the
        // clinic holder come first, then the remaining dependencies. Any change to the presenter's
        // signature must be mirrored here, because several parameters may share compatible types
        // and a swap might still compile.
        return new ChooseClinicPresenter(
                doctorData,
                patientData,
                bookingAppointmentType,
                clinicIds,
                clinicHolder,
                schedulers,
                zeroDataFactory,
                cellsBuilder,
                markerBuilder,
                getDepartmentsUseCase,
                eventTracker,
                mapAvailabilityChecker,
                getUserLocationUseCase,
                distanceToDepartmentUseCase,
                setPermissionWasRequestedUseCase,
                checkPermissionWasRequestedUseCase
        );
    }

}
