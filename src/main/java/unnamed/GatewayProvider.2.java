/*
 * Supplies one of three wrapper objects, chosen by the type fixed at construction, each built
 * around a gateway taken from the Provider2. Every get call asks provider2 for a value and builds
 * a new wrapper, so nothing is cached between calls.
 */
package unnamed;

public final class GatewayProvider implements Provider {

    /**
     * 0 yields an ObjectLookupAdapter and 1 a SummaryLookupAdapter; any other value, negatives
     * included, yields a SetCurrentApiEndpointUseCase.
     */
    public final int type;
    public final DashboardModule module;
    public final Provider2 provider;

    public GatewayProvider(DashboardModule dashboardModule, Provider2 provider2, int i) {
        this.type = i;
        this.module = dashboardModule;
        this.provider = provider2;
    }

    @Override // unnamed.Provider
    public final Object get() {
        int i = this.type;
        DashboardModule dashboardModule = this.module;
        Provider2 provider2 = this.provider;
        // The type index selects which use case is built from the provided gateway.
        switch (i) {
            case 0:
                // For type 0, provider2 must return a VaccinationsRepository. Any other type fails
                // this cast with a ClassCastException, and null fails the check two lines below.
                VaccinationsRepository vaccinationsRepository = (VaccinationsRepository) provider2.get();
                dashboardModule.getClass();
                NullChecks.checkNotNullParameter("vaccinationsGateway", vaccinationsRepository);
                return new ObjectLookupAdapter(vaccinationsRepository);
            case 1:
                SummaryLookupService summaryLookupService = (SummaryLookupService) provider2.get();
                dashboardModule.getClass();
                NullChecks.checkNotNullParameter("gateway", summaryLookupService);
                return new SummaryLookupAdapter(summaryLookupService);
            // Reached for every type except 0 and 1, so an unexpected index still builds the
            // endpoint use case rather than failing.
            default:
                ApiEndpointGateway apiEndpointGateway = (ApiEndpointGateway) provider2.get();
                dashboardModule.getClass();
                NullChecks.checkNotNullParameter("gateway", apiEndpointGateway);
                return new SetCurrentApiEndpointUseCase(apiEndpointGateway);
        }
    }
}
