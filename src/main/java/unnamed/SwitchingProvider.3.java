/*
 * Implements a provider whose get builds one of eight kinds of object, chosen by an integer id
 * fixed at construction. Each branch casts the stored instance to its expected type and pulls one
 * dependency from the wrapped provider. It null-checks that dependency, then constructs an object
 * around it, creates an API service through HttpClient.create, or obtains a fragment's arguments
 * object. Nothing is cached here, so every get call asks the inner provider again and builds or
 * reads its result anew.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.covid.common.choose.arguments.CommonChooseCovidServiceArguments;
import ru.syrivel.lk.appointments.make.covid.vaccination.choose.di.ChooseCovidVaccinationModule$provideChooseCovidVaccinationArgs$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.covid.vaccination.choose.view.ChooseCovidVaccinationFragment;
import ru.syrivel.lk.appointments.make.schedule.view.adapter.builders.ScheduleDoctorCellsBuilder;
import ru.syrivel.lk.auth.password.temp.di.TempPasswordChangeModule;
import ru.syrivel.lk.data.auth.password.temp.api.services.TempPasswordChangeApiService;
import ru.syrivel.lk.referrals.achievements.di.AchievementsReferralsModule;
import ru.syrivel.lk.referrals.achievements.di.AchievementsReferralsModule$provideArguments$$inlined$getArgs$1;
import ru.syrivel.lk.referrals.achievements.view.AchievementsReferralsFragment;
import ru.syrivel.lk.referrals.achievements.view.args.AchievementsReferralsArguments;

import kotlin.LazyKt;

public final class SwitchingProvider implements rkXoThSWNz9VS {
    /**
     * Chooses the branch in get. The values 0 to 6 each have their own case, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int id;
    /**
     * Its runtime type must match what the chosen branch casts to; a mismatch shows up as a
     * ClassCastException only when get runs, not at construction.
     */
    public final Object instance;
    /**
     * Supplies the single dependency each branch consumes and is called once per get.
     */
    public final Provider2 provider;

    public SwitchingProvider(Object obj, Provider2 provider, int i) {
        this.id = i;
        this.instance = obj;
        this.provider = provider;
    }

    // The id selects the binding: instance is the module, provider supplies its dependency.
    @Override
    public final Object get() {
        int id = this.id;
        Provider2 provider = this.provider;
        Object instance = this.instance;
        switch (id) {
            case 0:
                AppointmentOptionalMapper appointmentOptionalMapper = (AppointmentOptionalMapper) instance;
                ChooseCovidVaccinationFragment chooseCovidVaccinationFragment = (ChooseCovidVaccinationFragment) provider.get();
                // getClass() only forces a NullPointerException if the instance is null; its
                // result is discarded, and the same pattern repeats in every branch.
                appointmentOptionalMapper.getClass();
                NullChecks.checkNotNullParameter("fragment", chooseCovidVaccinationFragment);
                // The lazy wrapper uses LazyThreadSafetyMode.NONE and is created and read at once,
                // so it takes no lock and caches nothing across get calls. The value comes from
                // the generated getArgs class, which is given the fragment for both of its
                // arguments.
                CommonChooseCovidServiceArguments value = (CommonChooseCovidServiceArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new ChooseCovidVaccinationModule$provideChooseCovidVaccinationArgs$$inlined$getArgs$1(chooseCovidVaccinationFragment, chooseCovidVaccinationFragment)).getValue();
                AppointmentHelpers.checkProvidesNonNull(value);
                return value;
            case 1:
                CardViewDelegate cardViewDelegate = (CardViewDelegate) instance;
                TimeSlotBuilder timeSlotBuilder = (TimeSlotBuilder) provider.get();
                cardViewDelegate.getClass();
                NullChecks.checkNotNullParameter("timeSlotBuilder", timeSlotBuilder);
                // Each call yields a new ScheduleDoctorCellsBuilder around the supplied
                // TimeSlotBuilder.
                return new ScheduleDoctorCellsBuilder(timeSlotBuilder);
            case 2:
                TempPasswordChangeModule tempPasswordChangeModule = (TempPasswordChangeModule) instance;
                HttpClient httpClient = (HttpClient) provider.get();
                tempPasswordChangeModule.getClass();
                NullChecks.checkNotNullParameter("retrofit", httpClient);
                Object create = httpClient.create(TempPasswordChangeApiService.class);
                // create returns Object, so the result is null-checked here before the cast to
                // TempPasswordChangeApiService.
                NullChecks.checkParameterIsNotNull("retrofit.create(TempPass\u2026geApiService::class.java)", create);
                return (TempPasswordChangeApiService) create;
            // Cases 3 to 6 share one shape: the dependency is wrapped in a newly constructed
            // object, so repeated get calls never share instances.
            case 3:
                ComponentHolder componentHolder = (ComponentHolder) instance;
                PreferencesStore preferencesStore = (PreferencesStore) provider.get();
                componentHolder.getClass();
                NullChecks.checkNotNullParameter("preferencesAdapter", preferencesStore);
                return new OnboardingCompletedPref(preferencesStore);
            case 4:
                DashboardStoriesModule dashboardStoriesModule = (DashboardStoriesModule) instance;
                StoriesGateway storiesGateway = (StoriesGateway) provider.get();
                dashboardStoriesModule.getClass();
                NullChecks.checkNotNullParameter("gateway", storiesGateway);
                return new ResultHolder(storiesGateway);
            case 5:
                MessageLogger messageLogger = (MessageLogger) instance;
                PagedLoader pagedLoader = (PagedLoader) provider.get();
                messageLogger.getClass();
                NullChecks.checkNotNullParameter("testsGateway", pagedLoader);
                return new SendEmotionalStateTestAnswersUseCase(pagedLoader);
            case 6:
                CommonUtils3 commonUtils3 = (CommonUtils3) instance;
                CheckupRepository checkupRepository = (CheckupRepository) provider.get();
                commonUtils3.getClass();
                NullChecks.checkNotNullParameter("paymentsGateway", checkupRepository);
                return new ResultHolder4(checkupRepository);
            // Reached for id 7 and for any id not matched above. It follows the same steps as case
            // 0, but with the achievements referrals module, fragment and arguments types.
            default:
                AchievementsReferralsModule achievementsReferralsModule = (AchievementsReferralsModule) instance;
                AchievementsReferralsFragment achievementsReferralsFragment = (AchievementsReferralsFragment) provider.get();
                achievementsReferralsModule.getClass();
                NullChecks.checkNotNullParameter("fragment", achievementsReferralsFragment);
                AchievementsReferralsArguments value2 = (AchievementsReferralsArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new AchievementsReferralsModule$provideArguments$$inlined$getArgs$1(achievementsReferralsFragment, achievementsReferralsFragment)).getValue();
                AppointmentHelpers.checkProvidesNonNull(value2);
                return value2;
        }
    }
}
