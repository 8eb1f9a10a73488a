/*
 * Factory whose get() pulls one instance from each of six injected Provider3 objects, null-checks
 * every instance and the owner, then builds a new DashboardSetup from them. The providers are
 * queried again on each get() call, so whether instances are shared across calls depends on those
 * providers. Constructor, field and DashboardSetup argument orders all differ, so wiring must go
 * by type rather than position.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardSetupProvider implements Provider2 {
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<EhrIdSource> observeSelectedEhrUseCaseProvider;
    public final Provider3<ErrorMapper3> targetAppointmentGatewayProvider;
    public final Provider3<RecommendationRepository> recommendationsRepositoryProvider;
    public final Provider3<TestCountLoader> testBadgeRepositoryProvider;
    public final Provider3<EhrSelector> setupPinCodeWasSuggestedUseCaseProvider;
    /**
     * Held only so get() can dereference it; no member of it is used here.
     */
    public final ColorSpaceUtils owner;

    /**
     * The parameter order differs from the field declaration order: the test-count provider comes
     * before the error-mapper provider.
     */
    public DashboardSetupProvider(ColorSpaceUtils colorSpaceUtils, Provider3<AppointmentSourceProvider> schedulersProvider, Provider3<EhrIdSource> observeSelectedEhrUseCaseProvider, Provider3<TestCountLoader> testBadgeRepositoryProvider, Provider3<ErrorMapper3> targetAppointmentGatewayProvider, Provider3<RecommendationRepository> recommendationsRepositoryProvider, Provider3<EhrSelector> setupPinCodeWasSuggestedUseCaseProvider) {
        this.owner = colorSpaceUtils;
        this.schedulersProvider = schedulersProvider;
        this.observeSelectedEhrUseCaseProvider = observeSelectedEhrUseCaseProvider;
        this.testBadgeRepositoryProvider = testBadgeRepositoryProvider;
        this.targetAppointmentGatewayProvider = targetAppointmentGatewayProvider;
        this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
        this.setupPinCodeWasSuggestedUseCaseProvider = setupPinCodeWasSuggestedUseCaseProvider;
    }

    @Override
    public final Object get() {
        AppointmentSourceProvider appointmentSourceProvider = this.schedulersProvider.get();
        EhrIdSource ehrIdSource = this.observeSelectedEhrUseCaseProvider.get();
        TestCountLoader testCountLoader = this.testBadgeRepositoryProvider.get();
        ErrorMapper3 errorMapper3 = this.targetAppointmentGatewayProvider.get();
        RecommendationRepository recommendationRepository = this.recommendationsRepositoryProvider.get();
        EhrSelector ehrSelector = this.setupPinCodeWasSuggestedUseCaseProvider.get();
        // Calling getClass() throws NullPointerException when owner is null; the result is
        // discarded, so this only acts as a null check.
        this.owner.getClass();
        // Each check throws with the quoted parameter name when a provider returned null, before
        // any DashboardSetup is built.
        Intrinsics.checkNotNullParameter(appointmentSourceProvider, "schedulers");
        Intrinsics.checkNotNullParameter(ehrIdSource, "observeSelectedEhrUseCase");
        Intrinsics.checkNotNullParameter(testCountLoader, "testBadgeRepository");
        Intrinsics.checkNotNullParameter(errorMapper3, "targetAppointmentGateway");
        Intrinsics.checkNotNullParameter(recommendationRepository, "recommendationsRepository");
        Intrinsics.checkNotNullParameter(ehrSelector, "setupPinCodeWasSuggestedUseCase");
        // Argument order differs from fetch order: source provider, recommendations, test count,
        // EHR id, selector, error mapper.
        return new DashboardSetup(appointmentSourceProvider, recommendationRepository, testCountLoader, ehrIdSource, ehrSelector, errorMapper3);
    }
}
