/*
 * Supplies one of five objects on each get call, chosen by index, from a module object and two
 * providers. Each branch casts the module to its matching type, dereferences it so a null module
 * fails early, and takes one value from each provider in order. Index 0 builds an
 * AppointmentTypeInteractor, 1 a SurveyRepository, 2 a FeatureToggleInteractor, 3 a
 * RecallOnSitesAdapter through the module's provideAdapter, and any other index a
 * PersonalRecommendationInteractor. Branches that construct directly null-check both provider
 * values; the adapter branch checks only the returned adapter.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments;
import ru.syrivel.lk.recall.di.RecallOnSitesModule;
import ru.syrivel.lk.recall.view.RecallOnSitesFragment;
import ru.syrivel.lk.recall.view.adapter.builder.RecallOnSitesCellBuilder;

public final class OnboardingOwner implements Provider2 {
    public final int index;
    public final Object module;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;

    /**
     * The index comes last in the parameter list but must match the module type passed as o,
     * because get casts the module and both provider values per branch and a mismatch throws
     * ClassCastException.
     */
    public OnboardingOwner(final Object o, final Provider3 p2, final Provider3 p3, final int i) {
        this.index = i;
        this.module = o;
        this.firstProvider = p2;
        this.secondProvider = p3;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            // The default branch covers index 4 and every other value not listed, negatives
            // included.
            default: {
                final PersonalRecommendationModule recommendationModule = (PersonalRecommendationModule)this.module;
                final GetSelectedEhrUseCase getSelectedEhrUseCase = (GetSelectedEhrUseCase)this.firstProvider.get();
                final GetPersonalRecommendationProfileUseCase getProfileUseCase =
                        (GetPersonalRecommendationProfileUseCase)this.secondProvider.get();
                recommendationModule.getClass();
                NullChecks.requireParameter("getSelectedEhrUseCase", getSelectedEhrUseCase);
                NullChecks.requireParameter("getPersonalRecommendationProfileUseCase", getProfileUseCase);
                return new PersonalRecommendationInteractor(getSelectedEhrUseCase, getProfileUseCase);
            }
            case 3: {
                final RecallOnSitesModule recallModule = (RecallOnSitesModule)this.module;
                final RecallOnSitesCellBuilder builder = (RecallOnSitesCellBuilder)this.firstProvider.get();
                final RecallOnSitesFragment fragment = (RecallOnSitesFragment)this.secondProvider.get();
                recallModule.getClass();
                // Builder and fragment are passed on without a null check here; only the returned
                // adapter is checked.
                final RecallOnSitesAdapter adapter = RecallOnSitesModule.provideAdapter(builder, fragment);
                AppointmentHelpers.checkProvidesNonNull(adapter);
                return adapter;
            }
            case 2: {
                final FeatureToggleModule toggleModule = (FeatureToggleModule)this.module;
                final FeatureGateway gateway = (FeatureGateway)this.firstProvider.get();
                final ToggleGateway toggleGateway = (ToggleGateway)this.secondProvider.get();
                toggleModule.getClass();
                NullChecks.requireParameter("gateway", gateway);
                NullChecks.requireParameter("toggleGateway", toggleGateway);
                return new FeatureToggleInteractor(gateway, toggleGateway);
            }
            case 1: {
                final SurveyModule surveyModule = (SurveyModule)this.module;
                final ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter)this.firstProvider.get();
                final SurveyMetadataMapper surveyMetadataMapper = (SurveyMetadataMapper)this.secondProvider.get();
                surveyModule.getClass();
                NullChecks.requireParameter("errorBodyConverter", errorBodyConverter);
                NullChecks.requireParameter("surveyMetadataMapper", surveyMetadataMapper);
                return new SurveyRepository(errorBodyConverter, surveyMetadataMapper);
            }
            case 0: {
                final AppointmentTypeStepModule stepModule = (AppointmentTypeStepModule)this.module;
                final AppointmentTypeStepArguments arguments = (AppointmentTypeStepArguments)this.firstProvider.get();
                final AppointmentTypeGateway gateway = (AppointmentTypeGateway)this.secondProvider.get();
                stepModule.getClass();
                NullChecks.requireParameter("arguments", arguments);
                NullChecks.requireParameter("gateway", gateway);
                // Only the payload field of the arguments reaches the interactor; the null check
                // above keeps that field read from failing with a NullPointerException.
                return new AppointmentTypeInteractor(arguments.payload, gateway);
            }
        }
    }
}
