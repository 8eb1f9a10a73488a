/*
 * Builds one of three dependencies, chosen by a fixed index, using a module object as owner and
 * two inputs taken from providers. Each get call resolves both providers, null-checks them, and
 * returns either a new object or the value the module provides.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.anxietytest.anxietytestresultsstep.di.AnxietyTestResultsStepModule;
import ru.syrivel.lk.anxietytest.anxietytestresultsstep.view.AnxietyTestResultsStepFragment;

public final class SwitchingProvider10 implements Provider2 {

    public final int index;

    public final Object owner;

    public final Provider3 firstProvider;

    public final Provider3 secondProvider;

    public SwitchingProvider10(Object owner, Provider3 firstProvider, Provider3 secondProvider, int index) {
        this.index = index;
        this.owner = owner;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Index 0 builds an analyses list adapter, index 1 an event tracking delegate, and any
        // other value a service binding.
        switch (index) {
            case 0:

                // The owner is cast to the module type of the chosen case, so the index must match
                // the owner passed in or the cast fails.
                ContextExtensions contextExtensions = (ContextExtensions) owner;
                ResourceProvider resourceProvider = ((ResourceProvider) firstProvider.get());
                DateTimeFormatter dateTimeFormatter = ((DateTimeFormatter) secondProvider.get());
                contextExtensions.getClass();
                NullChecks.checkNotNullParameter("resourcesManager", resourceProvider);
                NullChecks.checkNotNullParameter("dateTimeFormatter", dateTimeFormatter);
                // The formatter is passed first. The resource provider is also cast to
                // ResourcesManager, and that cast fails if it is not one.
                return new AnalyzesListAdapter(dateTimeFormatter, (ResourcesManager) resourceProvider);

            case 1:

                AnxietyTestResultsStepModule anxietyTestResultsStepModule = (AnxietyTestResultsStepModule) owner;
                AnxietyTestResultsStepFragment anxietyTestResultsStepFragment = (AnxietyTestResultsStepFragment) firstProvider.get();
                SessionService sessionService = (SessionService) secondProvider.get();
                // Only null-checked: the provide method is called on the module object's INSTANCE.
                anxietyTestResultsStepModule.getClass();
                EventTrackingDelegate eventTrackingDelegate = AnxietyTestResultsStepModule.INSTANCE.provideEventTrackingDelegate(anxietyTestResultsStepFragment, sessionService);
                // The provided delegate goes through a non-null check before it is returned.
                AppointmentHelpers.checkProvidesNonNull(eventTrackingDelegate);
                return eventTrackingDelegate;

            default:

                AnxietyTestDataModule anxietyTestDataModule = (AnxietyTestDataModule) owner;
                OnboardingRepository onboardingRepository = (OnboardingRepository) firstProvider.get();
                Callbacks featureToggleGateway = (Callbacks) secondProvider.get();
                anxietyTestDataModule.getClass();
                NullChecks.checkNotNullParameter("gateway", onboardingRepository);
                NullChecks.checkNotNullParameter("toggleGateway", featureToggleGateway);
                // The onboarding repository is checked under the gateway parameter name and the
                // callbacks under toggleGateway.
                return new ServiceBinding(onboardingRepository, featureToggleGateway);
        }
    }
}
