/*
 * Provider that builds one of five kinds of object on each get(), chosen by switchId. For ids 0 to
 * 3 the receiver is an object that is only checked for null through getClass(). argsProvider
 * supplies the first argument and gatewayProvider the second. Ids 0 to 2 keep only the mode field
 * of the fetched arguments. The second constructor fixes switchId at 4; there the receiver is
 * itself a provider and the result is a GlideUrlBuilder.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments;
import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments;
import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleArguments;
import ru.syrivel.lk.glide.GlideUrlBuilder;

public final class SwitchingProvider29 implements Provider {
    public final Provider2 argsProvider;
    public final Provider2 gatewayProvider;
    public final Object receiver;
    public final int switchId;

    public SwitchingProvider29(Object receiver, Provider2 argsProvider, Provider gatewayProvider, int switchId) {
        this.switchId = switchId;
        this.receiver = receiver;
        this.argsProvider = argsProvider;
        // This constructor accepts any Provider but casts it to Provider2, so passing another kind
        // throws ClassCastException during construction.
        this.gatewayProvider = (Provider2) gatewayProvider;
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        Provider2 gatewayProvider = this.gatewayProvider;
        Object receiver = this.receiver;
        Provider2 argsProvider = this.argsProvider;
        switch (switchId) {
            case 0:
                OptionalDecisionMapper optionalDecisionMapper = (OptionalDecisionMapper) receiver;
                AppointmentTypeStepArguments appointmentTypeStepArguments = (AppointmentTypeStepArguments) argsProvider.get();
                ABTestingHolder aBTestingHolder = (ABTestingHolder) gatewayProvider.get();
                optionalDecisionMapper.getClass();
                Intrinsics.checkNotNullParameter("args", appointmentTypeStepArguments);
                Intrinsics.checkNotNullParameter("ab", aBTestingHolder);
                // Only appointmentTypeStepArguments.mode is kept and the rest of the arguments
                // object is dropped; cases 1 and 2 do the same with their own arguments.
                return new AppointmentTypeChecker(appointmentTypeStepArguments.mode, aBTestingHolder);
            case 1:
                RetrofitHolder retrofitHolder = (RetrofitHolder) receiver;
                ChooseDoctorArguments chooseDoctorArguments = (ChooseDoctorArguments) argsProvider.get();
                AppointmentSlotsRepository2 appointmentSlotsRepository2 = (AppointmentSlotsRepository2) gatewayProvider.get();
                retrofitHolder.getClass();
                Intrinsics.checkNotNullParameter("arguments", chooseDoctorArguments);
                Intrinsics.checkNotNullParameter("doctorsGateway", appointmentSlotsRepository2);
                return new AppointmentCategoryMode(chooseDoctorArguments.mode, appointmentSlotsRepository2);
            case 2:
                ScheduleModule scheduleModule = (ScheduleModule) receiver;
                ScheduleArguments scheduleArguments = (ScheduleArguments) argsProvider.get();
                ScheduleRepository scheduleRepository = (ScheduleRepository) gatewayProvider.get();
                scheduleModule.getClass();
                Intrinsics.checkNotNullParameter("arguments", scheduleArguments);
                Intrinsics.checkNotNullParameter("gateway", scheduleRepository);
                return new GetScheduleByDoctorTypeUseCase(scheduleArguments.mode, scheduleRepository);
            case 3:
                DashboardModule dashboardModule = (DashboardModule) receiver;
                // Unlike cases 0 to 2, both fetched objects are passed whole.
                EmptyHolder9 emptyHolder9 = (EmptyHolder9) argsProvider.get();
                ApiHolder apiHolder = (ApiHolder) gatewayProvider.get();
                dashboardModule.getClass();
                Intrinsics.checkNotNullParameter("dashboardEhrSelectorCellBuilder", emptyHolder9);
                Intrinsics.checkNotNullParameter("observeLoyaltyProgramResultUseCase", apiHolder);
                return new EhrDataSourceImpl(emptyHolder9, apiHolder);
            // Any switchId outside 0 to 3 reaches this branch, not just 4. Java evaluates
            // arguments left to right, so argsProvider is called first, then gatewayProvider, then
            // the receiver provider.
            default:
                return new GlideUrlBuilder((UserAgentBuilder) argsProvider.get(), (ViewStateStore) gatewayProvider.get(), (AppointmentSourceProvider) ((Provider2) receiver).get());
        }
    }

    // Used for the default branch, where the receiver is itself a provider.
    public SwitchingProvider29(Provider2 argsProvider, ViewStateStoreProvider gatewayProvider, Provider2 receiver) {
        // ViewStateStoreProvider goes straight into the Provider2 field with no cast, unlike the
        // general constructor.
        this.switchId = 4;
        this.argsProvider = argsProvider;
        this.gatewayProvider = gatewayProvider;
        this.receiver = receiver;
    }
}
