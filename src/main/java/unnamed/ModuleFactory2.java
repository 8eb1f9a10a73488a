/*
 * Provider2 that builds one of several appointment and vision-test objects, chosen by the index
 * given at construction. Each branch casts the held argument to a module type, pulls two
 * dependencies from the two Provider3 fields, null-checks them and constructs the result. Indexes
 * 0 and 2 go through createAdapterBuilder, which switches on the same index again to pick which
 * module builds an AppointmentsListDateTimeBuilderImpl.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.appointments.list.view.adapter.builder.AppointmentsListDateTimeBuilderImpl;
import ru.syrivel.lk.appointments.make.time.view.args.TimeChooseArguments;
import ru.syrivel.lk.appointments.search.di.AppointmentsSearchModule;
import ru.syrivel.lk.data.doctors.api.service.DoctorsApiService;
import ru.syrivel.lk.visiontest.visiontestsecondstepinfo.di.VisionTestSecondStepInfoModule;
import ru.syrivel.lk.visiontest.visiontestsecondstepinfo.view.VisionTestSecondStepInfoFragment;

public final class ModuleFactory2 implements Provider2 {
    /**
     * The module object; its runtime type must match the branch the index selects, or the cast in
     * get throws ClassCastException.
     */
    public final Object argument;
    public final int index;
    /**
     * Each branch reads firstProvider and secondProvider as specific types, so swapping the two
     * fails the casts.
     */
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;

    public ModuleFactory2(Object obj, Provider3 provider3, Provider3 provider32, int i) {
        this.index = i;
        this.argument = obj;
        this.firstProvider = provider3;
        this.secondProvider = provider32;
    }

    @Override
    public final Object get() {
        Object createAdapterBuilder;
        int i = this.index;
        Provider3 provider32 = this.secondProvider;
        Provider3 provider3 = this.firstProvider;
        Object obj = this.argument;
        // Indexes 0 to 3 have their own cases; any other value, such as 4, falls to the
        // vision-test branch.
        switch (i) {
            case 0:
                createAdapterBuilder = createAdapterBuilder();
                break;
            case 1:
                AppointmentMappers appointmentMappers = (AppointmentMappers) obj;
                TimeChooseArguments timeChooseArguments = (TimeChooseArguments) provider3.get();
                ScheduleRepository scheduleRepository = (ScheduleRepository) provider32.get();
                // Calling getClass() on the module throws NullPointerException if the argument is
                // null, before the result is constructed.
                appointmentMappers.getClass();
                // checkNotNullParameter throws with the given name if a provider returned null.
                Intrinsics.checkNotNullParameter(timeChooseArguments, "arguments");
                Intrinsics.checkNotNullParameter(scheduleRepository, "gateway");
                // Only the mode field of the arguments is passed on, together with the repository.
                createAdapterBuilder = new AppointmentCategoryMode2(timeChooseArguments.mode, scheduleRepository);
                break;
            case 2:
                createAdapterBuilder = createAdapterBuilder();
                break;
            case 3:
                CoreUtils coreUtils = (CoreUtils) obj;
                DoctorsApiService doctorsApiService = (DoctorsApiService) provider3.get();
                AppointmentScheduleMapper appointmentScheduleMapper = (AppointmentScheduleMapper) provider32.get();
                coreUtils.getClass();
                Intrinsics.checkNotNullParameter(doctorsApiService, "apiService");
                Intrinsics.checkNotNullParameter(appointmentScheduleMapper, "medicalServiceResponseMapper");
                createAdapterBuilder = new DoctorsSlotSearch(doctorsApiService, appointmentScheduleMapper);
                break;
            default:
                VisionTestSecondStepInfoModule visionTestSecondStepInfoModule = (VisionTestSecondStepInfoModule) obj;
                VisionTestSecondStepInfoFragment visionTestSecondStepInfoFragment = (VisionTestSecondStepInfoFragment) provider3.get();
                SessionService sessionService = (SessionService) provider32.get();
                visionTestSecondStepInfoModule.getClass();
                // The module's static provideViewModel builds the result, which is then checked to
                // be non-null before it is returned.
                createAdapterBuilder = VisionTestSecondStepInfoModule.provideViewModel(visionTestSecondStepInfoFragment, sessionService);
                AppointmentHelpers.checkProvidesNonNull(createAdapterBuilder);
                break;
        }
        return createAdapterBuilder;
    }

    /**
     * This method relies on this.index. When get calls it with index 0, the AppHelpers2 case runs,
     * and with index 2 it falls to the AppointmentsSearchModule default; both build the same type
     * from the same two dependencies.
     */
    public final AppointmentsListDateTimeBuilderImpl createAdapterBuilder() {
        int i = this.index;
        Provider3 provider32 = this.secondProvider;
        Provider3 provider3 = this.firstProvider;
        Object obj = this.argument;
        switch (i) {
            case 0:
                AppHelpers2 appHelpers2 = (AppHelpers2) obj;
                ResourceProvider resourceProvider = (ResourceProvider) provider3.get();
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) provider32.get();
                appHelpers2.getClass();
                Intrinsics.checkNotNullParameter(resourceProvider, "resourcesManager");
                Intrinsics.checkNotNullParameter(dateTimeFormatter, "dateTimeFormatter");
                return new AppointmentsListDateTimeBuilderImpl(dateTimeFormatter, resourceProvider);
            default:
                AppointmentsSearchModule appointmentsSearchModule = (AppointmentsSearchModule) obj;
                ResourceProvider resourceProvider2 = (ResourceProvider) provider3.get();
                DateTimeFormatter dateTimeFormatter2 = (DateTimeFormatter) provider32.get();
                appointmentsSearchModule.getClass();
                Intrinsics.checkNotNullParameter(resourceProvider2, "resourcesManager");
                Intrinsics.checkNotNullParameter(dateTimeFormatter2, "dateTimeFormatter");
                return new AppointmentsListDateTimeBuilderImpl(dateTimeFormatter2, resourceProvider2);
        }
    }
}
