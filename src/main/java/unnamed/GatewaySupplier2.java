/*
 * Builds one of three use-case objects from a shared provider, with the integer type fixed at
 * construction choosing which one. Each get() asks the provider for a fresh dependency and wraps
 * it.
 */
package unnamed;

public final class GatewaySupplier2 implements Provider2 {

    public final AnxietyTestDataModule module;

    public final Provider3 provider;

    /**
     * 0 builds a BoxedItem, 1 a GetAppointmentsBookedUseCase, and any other value a
     * MarkOnboardingAsViewedUseCase.
     */
    public final int type;

    public GatewaySupplier2(AnxietyTestDataModule anxietyTestDataModule, Provider3 provider3, int type) {
        this.type = type;
        this.module = anxietyTestDataModule;
        this.provider = provider3;
    }

    @Override
    public final Object get() {
        int type = this.type;
        AnxietyTestDataModule anxietyTestDataModule = this.module;
        Provider3 provider3 = this.provider;
        switch (type) {
            case 0:
                // The provider's result is cast to the type this branch expects; a provider paired
                // with the wrong type value fails here with ClassCastException.
                FeatureToggles featureToggles = (FeatureToggles) provider3.get();
                // Throws NullPointerException if the module is null, before any object is built.
                anxietyTestDataModule.getClass();
                NullChecks.checkNotNullParameter("gateway", featureToggles);
                return new BoxedItem(featureToggles);
            case 1:
                CounterSource counterSource = (CounterSource) provider3.get();
                anxietyTestDataModule.getClass();
                NullChecks.checkNotNullParameter("gateway", counterSource);
                return new GetAppointmentsBookedUseCase(counterSource);
            // Any type other than 0 or 1 builds a MarkOnboardingAsViewedUseCase.
            default:
                OnboardingRepository onboardingRepository = (OnboardingRepository) provider3.get();
                anxietyTestDataModule.getClass();
                NullChecks.checkNotNullParameter("gateway", onboardingRepository);
                return new MarkOnboardingAsViewedUseCase(onboardingRepository);
        }
    }
}
