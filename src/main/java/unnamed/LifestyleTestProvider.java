/*
 * Builds one of two objects on each get(), chosen by index. Index 0 treats source as a
 * LifestyleTestDataModule and assembles a SuggestionsCountersUseCase from six resolved
 * dependencies. Any other index treats source as a LifestyleTestCommonInfoModule and builds the
 * common-info view model through its static factory. The six Provider3 fields carry different
 * types in each mode. Each call resolves them again, so nothing is cached here.
 */
package unnamed;

import ru.syrivel.lk.lifestyletest.lifestyletestcommoninfo.di.LifestyleTestCommonInfoModule;
import ru.syrivel.lk.lifestyletest.lifestyletestcommoninfo.view.LifestyleTestCommonInfoFragment;

public final class LifestyleTestProvider implements Provider2 {
    /**
     * Must agree with the type of source, or the module cast in get throws ClassCastException.
     */
    public final int index;
    public final Object source;
    public final Provider3 fragmentProvider;
    public final Provider3 useCaseProvider;
    public final Provider3 appointmentProvider;
    public final Provider3 repositoryProvider;
    /**
     * The field names fit neither mode fully: countersProvider yields a
     * SuggestionsCountersRepository at index 0 but an AppointmentSourceProvider otherwise.
     */
    public final Provider3 countersProvider;
    public final Provider3 vaccinationProvider;

    public LifestyleTestProvider(
        Object source,
        Provider3 fragmentProvider,
        Provider3 useCaseProvider,
        Provider3 appointmentProvider,
        Provider3 repositoryProvider,
        Provider3 countersProvider,
        Provider3 vaccinationProvider,
        int index) {
        this.index = index;
        this.source = source;
        this.fragmentProvider = fragmentProvider;
        this.useCaseProvider = useCaseProvider;
        this.appointmentProvider = appointmentProvider;
        this.repositoryProvider = repositoryProvider;
        this.countersProvider = countersProvider;
        this.vaccinationProvider = vaccinationProvider;
    }

    @Override
    public final Object get() {
        return switch (index) {
            case 0 -> {
                LifestyleTestDataModule module = (LifestyleTestDataModule) source;
                // All six providers are resolved before any null check, so a provider that fails
                // throws before the checks run.
                EhrRepository ehrsGateway = (EhrRepository) fragmentProvider.get();
                EhrIdSource observeSelectedEhrUseCase = (EhrIdSource) useCaseProvider.get();
                ErrorMapper3 targetAppointmentGateway =
                    (ErrorMapper3) appointmentProvider.get();
                TimedRequestSource loyaltyProgramGateway =
                    (TimedRequestSource) repositoryProvider.get();
                SuggestionsCountersRepository suggestionsCountersRepository =
                    (SuggestionsCountersRepository) countersProvider.get();
                ChatMessageListener vaccinationGateway =
                    (ChatMessageListener) vaccinationProvider.get();
                // Only forces a NullPointerException on a null module; the module is not used
                // further in this mode.
                module.getClass();
                NullChecks.checkNotNullParameter("ehrsGateway", ehrsGateway);
                NullChecks.checkNotNullParameter("observeSelectedEhrUseCase", observeSelectedEhrUseCase);
                NullChecks.checkNotNullParameter("targetAppointmentGateway", targetAppointmentGateway);
                NullChecks.checkNotNullParameter("loyaltyProgramGateway", loyaltyProgramGateway);
                NullChecks.checkNotNullParameter("suggestionsCountersRepository", suggestionsCountersRepository);
                NullChecks.checkNotNullParameter("vaccinationGateway", vaccinationGateway);

                // The argument order differs from the order of resolution: the counters repository
                // comes first and the appointment gateway fifth, so keep both in step when the
                // constructor changes.
                yield new SuggestionsCountersUseCase(
                    suggestionsCountersRepository,
                    ehrsGateway,
                    observeSelectedEhrUseCase,
                    loyaltyProgramGateway,
                    targetAppointmentGateway,
                    vaccinationGateway);
            }
            default -> {
                var module = (LifestyleTestCommonInfoModule) source;
                // Only the fragment is resolved here; the last three providers are resolved just
                // after the two kept unresolved.
                var fragment = (LifestyleTestCommonInfoFragment) fragmentProvider.get();
                // These two are handed over as providers, not as resolved instances.
                var observeSelectedEhrUseCase = useCaseProvider;
                var getRedirectLinkUseCase = appointmentProvider;
                var loyaltyProgramGateway = (TestCountLoader) repositoryProvider.get();
                var appointmentGateway = (AppointmentSourceProvider) countersProvider.get();
                var covidTestGateway = (PagedInfectionsProvider) vaccinationProvider.get();
                // Null-checks the module; the view model comes from the static factory, not from
                // the instance.
                module.getClass();
                var viewModel = LifestyleTestCommonInfoModule.provideLifestyleTestCommonInfoViewModel(
                    fragment,
                    observeSelectedEhrUseCase,
                    getRedirectLinkUseCase,
                    loyaltyProgramGateway,
                    appointmentGateway,
                    covidTestGateway);
                // The factory result goes through checkProvidesNonNull before it is returned.
                ProvidesPreconditions.checkProvidesNonNull(viewModel);
                yield viewModel;
            }
        };
    }
}
