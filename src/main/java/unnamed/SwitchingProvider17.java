/*
 * Single provider class that builds one of eight unrelated dependencies, picked by the id fixed at
 * construction. The module object and the factory provider are untyped, and each branch casts them
 * to the types it expects. The id, module and factory must therefore be paired consistently, or a
 * ClassCastException follows. Branches either wrap the factory's result in a small object, create
 * a Retrofit service, or read navigation arguments out of a fragment.
 */
package unnamed;

import java.util.List;

import renrerel.kotlin.datetime.DateTimeFormatter;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData;
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData;
import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleArguments;
import ru.syrivel.lk.data.pediatrics.checkup.api.services.PediatricsCheckupApiService;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel;
import ru.syrivel.lk.pediatrics.checkup.detail.di.PediatricsCheckupDetailInfoModule$provideArguments$$inlined$getArgs$1;
import ru.syrivel.lk.pediatrics.checkup.detail.view.PediatricsCheckupDetailInfoArguments;
import ru.syrivel.lk.pediatrics.checkup.detail.view.PediatricsCheckupDetailInfoFragment;
import ru.syrivel.lk.telemed.room.di.TelemedRoomModule$provideTelemedRoomArguments$$inlined$getArgs$1;
import ru.syrivel.lk.telemed.room.view.TelemedRoomFragment;
import ru.syrivel.lk.telemed.room.view.args.TelemedRoomArguments;

public final class SwitchingProvider17 implements Provider2 {
    /**
     * Values 0 to 6 select a case; any other value, including a negative one, runs the default
     * branch.
     */
    public final int id;
    /**
     * Its type depends on id: CardViewDelegate for 0 and 3, Host for 1, ViewUtils for 2,
     * ProgressDialogHelper for 4, BannerMapper for 5, AnimatorListener for 6 and BundleFactory
     * otherwise.
     */
    public final Object module;
    /**
     * Called once per get(). Depending on id it supplies ScheduleArguments, Retrofit,
     * DepartmentScheduleApi, DateTimeFormatter, a fragment or an ErrorBodyConverter.
     */
    public final Provider3 factory;

    public SwitchingProvider17(Object obj, Provider3 provider, int i) {
        this.id = i;
        this.module = obj;
        this.factory = provider;
    }

    @Override
    public final Object get() {
        Provider3 provider = this.factory;
        Object obj = this.module;
        switch (this.id) {
            case 0:
                CardViewDelegate cardViewDelegate = (CardViewDelegate) obj;
                ScheduleArguments scheduleArguments = (ScheduleArguments) provider.get();
                // getClass() serves only as a null check on the module, which this branch does not
                // otherwise use.
                cardViewDelegate.getClass();
                NullChecks.checkNotNullParameter("args", scheduleArguments);
                AppointmentDoctorData appointmentDoctorData = scheduleArguments.doctorData;
                // doctorId is null when the arguments carry no doctor data; the other fields are
                // copied as they are.
                Long l = appointmentDoctorData != null ? appointmentDoctorData.doctorId : null;
                AppointmentClinicData appointmentClinicData = scheduleArguments.clinicData;
                // Only whether a moving appointment exists is kept; for example, any non-null
                // movingAppointment gives true.
                boolean z = scheduleArguments.movingAppointment != null;
                List<Long> list = scheduleArguments.availableClinicIds;
                AppointmentCategoryTypeModel appointmentCategoryTypeModel = scheduleArguments.mode;
                // Constructor order differs from the reading order above: doctor id, mode, moving
                // flag, clinic, then clinic ids.
                return new ExtendedSearchParameters(l, appointmentCategoryTypeModel, z, appointmentClinicData, list);
            case 1:
                // Creates the checkup API service from the factory's Retrofit, the cast Host and
                // the service class; the result is then checked to be non-null.
                PediatricsCheckupApiService pediatricsCheckupApiService = (PediatricsCheckupApiService) RetrofitFactory.fetchTyped((Host) obj, "retrofit", (Retrofit) provider.get(), PediatricsCheckupApiService.class);
                AppointmentHelpers.checkProvidesNonNull(pediatricsCheckupApiService);
                return pediatricsCheckupApiService;
            case 2:
                ViewUtils viewUtils = (ViewUtils) obj;
                DepartmentScheduleApi departmentScheduleApi = (DepartmentScheduleApi) provider.get();
                viewUtils.getClass();
                NullChecks.checkNotNullParameter("gateway", departmentScheduleApi);
                return new ServiceHolder(departmentScheduleApi);
            case 3:
                CardViewDelegate cardViewDelegate2 = (CardViewDelegate) obj;
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) provider.get();
                cardViewDelegate2.getClass();
                NullChecks.checkNotNullParameter("dateTimeFormatter", dateTimeFormatter);
                return new MonthLabelFormatters(dateTimeFormatter);
            case 4:
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) obj;
                PediatricsCheckupDetailInfoFragment pediatricsCheckupDetailInfoFragment = (PediatricsCheckupDetailInfoFragment) provider.get();
                progressDialogHelper.getClass();
                NullChecks.checkNotNullParameter("fragment", pediatricsCheckupDetailInfoFragment);
                // The lazy value is created and read at once with no thread-safety mode, so it
                // acts as a direct read of the arguments from the fragment. checkProvidesNonNull
                // then checks that the result is non-null.
                PediatricsCheckupDetailInfoArguments pediatricsCheckupDetailInfoArguments = (PediatricsCheckupDetailInfoArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new PediatricsCheckupDetailInfoModule$provideArguments$$inlined$getArgs$1(pediatricsCheckupDetailInfoFragment, pediatricsCheckupDetailInfoFragment)).getValue();
                AppointmentHelpers.checkProvidesNonNull(pediatricsCheckupDetailInfoArguments);
                return pediatricsCheckupDetailInfoArguments;
            case 5:
                BannerMapper bannerMapper = (BannerMapper) obj;
                ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter) provider.get();
                bannerMapper.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
                return new ErrorBodyConverterHolder(errorBodyConverter);
            case 6:
                AnimatorListener animatorListener = (AnimatorListener) obj;
                TelemedRoomFragment telemedRoomFragment = (TelemedRoomFragment) provider.get();
                animatorListener.getClass();
                NullChecks.checkNotNullParameter("fragment", telemedRoomFragment);
                // Same create-and-read lazy pattern as case 4, here yielding the telemed room
                // arguments for the fragment.
                TelemedRoomArguments telemedRoomArguments = (TelemedRoomArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new TelemedRoomModule$provideTelemedRoomArguments$$inlined$getArgs$1(telemedRoomFragment, telemedRoomFragment)).getValue();
                AppointmentHelpers.checkProvidesNonNull(telemedRoomArguments);
                return telemedRoomArguments;
            default:
                BundleFactory bundleFactory = (BundleFactory) obj;
                DateTimeFormatter dateTimeFormatter2 = (DateTimeFormatter) provider.get();
                bundleFactory.getClass();
                NullChecks.checkNotNullParameter("dateTimeFormatter", dateTimeFormatter2);
                return new MonthLabelFormatters2(dateTimeFormatter2);
        }
    }
}
