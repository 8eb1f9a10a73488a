/*
 * Serves many Dagger bindings from one Provider class, choosing by an index fixed at construction.
 * Each branch fetches one dependency from the stored provider, casts the stored module to the type
 * that binding expects, null-checks both and builds or reads the result. The module, provider and
 * index must agree, or a cast fails at get time. The two bindings that yield ChooseDoctorArguments
 * go through provideChooseArguments, which switches on the same index a second time to pick the
 * doctor or the diagnostic fragment.
 */
package unnamed;

import android.content.Context;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments;
import ru.syrivel.lk.appointments.make.appointmentType.search.di.SearchAppointmentTypeModule$provideArguments$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.appointmentType.search.view.SearchAppointmentTypeFragment;
import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments;
import ru.syrivel.lk.appointments.make.doctors.choose.di.ChooseDoctorModule$provideDoctorsArgs$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.doctors.choose.view.ChooseDoctorFragment;
import ru.syrivel.lk.appointments.make.services.diagnostics.choose.di.ChooseDiagnosticModule$provideChooseDiagnosticsArgs$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.services.diagnostics.choose.view.ChooseDiagnosticFragment;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.data.pediatrics.growth.api.services.PediatricsGrowthApiService;
import ru.syrivel.lk.payments.lastoperations.di.PaymentsLastOperationModule;
import ru.syrivel.lk.recommendations.vaccination.screen.view.VaccinationScreenCellsBuilder;

/**
 * Fields are final, so an instance always produces the same binding.
 */
public final class ProviderFactory10 implements Provider {
    /**
     * Binding selector: 0 through 12 pick named cases, and any other value, including negatives,
     * falls to the default case.
     */
    public final int index;
    /**
     * Typed Object and cast in each case, so it must be the module the index expects or get throws
     * ClassCastException.
     */
    public final Object module;
    /**
     * Supplies the single dependency each binding needs and is queried again on every get call.
     */
    public final Provider2 provider;

    public ProviderFactory10(Object obj, Provider2 ar, int i) {
        this.index = i;
        this.module = obj;
        this.provider = ar;
    }

    /**
     * Nothing is cached here, so the constructor-based cases return a new instance on each call.
     */
    @Override
    public final Object get() {
        int i = this.index;
        Provider2 ar = this.provider;
        Object obj = this.module;
        // The index selects which binding this provider creates.
        switch (i) {
            case 0:
                Service2 service2Var = (Service2) ar.get();
                GatewayModule gatewayModule = (GatewayModule) obj;
                // getClass() acts as an explicit null check on the module; the same pattern recurs
                // in every case.
                gatewayModule.getClass();
                // Rejects a null dependency, passing the parameter name as its first argument.
                NullChecks.checkNotNullParameter("gateway", service2Var);
                return new ServiceFilter(service2Var);
            case 1:
                SearchAppointmentTypeFragment searchAppointmentTypeFragment = (SearchAppointmentTypeFragment) ar.get();
                OptionalDecisionMapper optionalDecisionMapper = (OptionalDecisionMapper) obj;
                optionalDecisionMapper.getClass();
                NullChecks.checkNotNullParameter("fragment", searchAppointmentTypeFragment);
                // The Lazy uses mode NONE without synchronization and getValue is called at once,
                // so the argument reader runs exactly once here, on the calling thread.
                AppointmentTypeStepArguments appointmentTypeStepArguments = (AppointmentTypeStepArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new SearchAppointmentTypeModule$provideArguments$$inlined$getArgs$1(searchAppointmentTypeFragment, searchAppointmentTypeFragment)).getValue();
                // Fails if the arguments resolve to null, so this binding never hands out null.
                ComponentRegistry.checkProvidesNonNull(appointmentTypeStepArguments);
                return appointmentTypeStepArguments;
            case 2:
                // Cases 2 and 4 both yield ChooseDoctorArguments, so both go through
                // provideChooseArguments, which checks the index again.
                return provideChooseArguments();
            case 3:
                ScheduleRepository scheduleRepository = (ScheduleRepository) ar.get();
                CardViewDelegate cardViewDelegate = (CardViewDelegate) obj;
                cardViewDelegate.getClass();
                NullChecks.checkNotNullParameter("gateway", scheduleRepository);
                return new ValueHolder22(scheduleRepository);
            case 4:
                return provideChooseArguments();
            case 5:
                // Obtains the service from the module, the "retrofit" label, the HTTP client and
                // the service class, then checks the result is non-null before the cast.
                Object fetchTyped = RetrofitFactory.fetchTyped((ComponentHost) obj, "retrofit", (HttpClient) ar.get(), PediatricsGrowthApiService.class);
                ComponentRegistry.checkProvidesNonNull(fetchTyped);
                return (PediatricsGrowthApiService) fetchTyped;
            case 6:
                Context context = (Context) ar.get();
                AnxietyTestDataModule anxietyTestDataModule = (AnxietyTestDataModule) obj;
                anxietyTestDataModule.getClass();
                NullChecks.checkNotNullParameter("context", context);
                return new ResourceProvider(context);
            case 7:
                PinAuthRepository pinAuthRepository = (PinAuthRepository) ar.get();
                DashboardStoriesModule dashboardStoriesModule = (DashboardStoriesModule) obj;
                dashboardStoriesModule.getClass();
                NullChecks.checkNotNullParameter("dashboardGateway", pinAuthRepository);
                return new DashboardEcoSetCollapseStateUseCase(pinAuthRepository);
            case 8:
                BookingDestinationBuilder bookingDestinationBuilder = (BookingDestinationBuilder) ar.get();
                AppointmentOptionalMapper appointmentOptionalMapper = (AppointmentOptionalMapper) obj;
                appointmentOptionalMapper.getClass();
                NullChecks.checkNotNullParameter("bookingDestinationBuilderFactory", bookingDestinationBuilder);
                return new SingleValueWrapper(bookingDestinationBuilder);
            case 9:
                FeedbackSender requestFactory2 = (FeedbackSender) ar.get();
                SurveySentResultMapper surveySentResultMapper = (SurveySentResultMapper) obj;
                surveySentResultMapper.getClass();
                NullChecks.checkNotNullParameter("feedbackGateway", requestFactory2);
                return new FormCache(requestFactory2);
            case 10:
                AnxietyTestGateway anxietyTestGateway = (AnxietyTestGateway) ar.get();
                PaymentsLastOperationModule paymentsLastOperationModule = (PaymentsLastOperationModule) obj;
                paymentsLastOperationModule.getClass();
                NullChecks.checkNotNullParameter("paymentsGateway", anxietyTestGateway);
                return new RefHolder(anxietyTestGateway);
            case 11:
                CheckupRepository checkupRepository = (CheckupRepository) ar.get();
                ResourcesOwner resourcesOwner = (ResourcesOwner) obj;
                resourcesOwner.getClass();
                NullChecks.checkNotNullParameter("paymentsGateway", checkupRepository);
                return new ApiHolder2(checkupRepository);
            case 12:
                ErrorMapper3 errorMapper3 = (ErrorMapper3) ar.get();
                BannerMapper bannerMapper = (BannerMapper) obj;
                bannerMapper.getClass();
                NullChecks.checkNotNullParameter("gateway", errorMapper3);
                return new GatewayInteractor(errorMapper3);
            // Reached by index 13 and every other unmatched value, so a wrong index yields a
            // vaccination cell builder or a ClassCastException rather than an error naming the
            // index.
            default:
                DefaultZeroDataFactory defaultZeroDataFactory = (DefaultZeroDataFactory) ar.get();
                ImageRequester imageRequester = (ImageRequester) obj;
                imageRequester.getClass();
                NullChecks.checkNotNullParameter("zeroDataFactory", defaultZeroDataFactory);
                return new VaccinationScreenCellsBuilder(defaultZeroDataFactory);
        }
    }

    /**
     * Public and reads the same fields as get, so a direct call follows the same index rules.
     */
    public final ChooseDoctorArguments provideChooseArguments() {
        int i = this.index;
        Provider2 ar = this.provider;
        Object obj = this.module;
        // Only index 2 reaches the doctor branch; coming from get, index 4 lands in default, casts
        // the module to AddMedCardMapper and reads the diagnostic fragment's arguments.
        switch (i) {
            case 2:
                ChooseDoctorFragment chooseDoctorFragment = (ChooseDoctorFragment) ar.get();
                ResourcesComponent resourcesComponent = (ResourcesComponent) obj;
                resourcesComponent.getClass();
                NullChecks.checkNotNullParameter("fragment", chooseDoctorFragment);
                ChooseDoctorArguments chooseDoctorArguments = (ChooseDoctorArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new ChooseDoctorModule$provideDoctorsArgs$$inlined$getArgs$1(chooseDoctorFragment, chooseDoctorFragment)).getValue();
                ComponentRegistry.checkProvidesNonNull(chooseDoctorArguments);
                return chooseDoctorArguments;
            default:
                ChooseDiagnosticFragment chooseDiagnosticFragment = (ChooseDiagnosticFragment) ar.get();
                AddMedCardMapper addMedCardMapper = (AddMedCardMapper) obj;
                addMedCardMapper.getClass();
                NullChecks.checkNotNullParameter("fragment", chooseDiagnosticFragment);
                // The diagnostic fragment's arguments are read as ChooseDoctorArguments, so this
                // binding shares that argument type with case 2.
                ChooseDoctorArguments chooseDoctorArguments2 = (ChooseDoctorArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new ChooseDiagnosticModule$provideChooseDiagnosticsArgs$$inlined$getArgs$1(chooseDiagnosticFragment, chooseDiagnosticFragment)).getValue();
                // Gives the same non-null guarantee as the other argument-reading cases.
                ComponentRegistry.checkProvidesNonNull(chooseDoctorArguments2);
                return chooseDoctorArguments2;
        }
    }
}
