/*
 * Builds one of two objects on demand, picked by the id fixed at construction: id 0 yields an
 * AnalyticsEventsViewModel and any other id a LocationTracker. Each get call reads fresh values
 * from the three held providers, checks them for null and returns a new instance, so any caching
 * is up to those providers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentSwitchingProvider implements Provider2 {
    public final int switchId;
    public final Object module;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;
    public final Provider3 thirdProvider;

    public AppointmentSwitchingProvider(Object module, Provider3 first, Provider3 second, Provider3 third, int id) {
        this.switchId = id;
        this.module = module;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }

    @Override
    public final Object get() {
        // Only 0 is matched explicitly; 1, -1 or any other value falls to the default branch, so
        // the module must be of the type that branch casts to, or a ClassCastException is thrown.
        switch (this.switchId) {
            case 0:
                FragmentNavUtils navUtils = (FragmentNavUtils) this.module;
                AppointmentSourceProvider sourceProvider = (AppointmentSourceProvider) this.firstProvider.get();
                SessionService sessionService = (SessionService) this.secondProvider.get();
                ObjectFetcher fetcher = (ObjectFetcher) this.thirdProvider.get();
                // Calling getClass on the module throws NullPointerException when it is null,
                // before anything is built; the named checks then reject null provider values.
                navUtils.getClass();
                Intrinsics.checkNotNullParameter(sourceProvider, "schedulers");
                Intrinsics.checkNotNullParameter(sessionService, "eventTracker");
                Intrinsics.checkNotNullParameter(fetcher, "downloadAppointmentFileUseCase");
                return new AnalyticsEventsViewModel(sourceProvider, sessionService, fetcher);
            default:
                CoreUtils coreUtils = (CoreUtils) this.module;
                ResourceProvider resources = (ResourceProvider) this.firstProvider.get();
                LocationClientHolder locationClientHolder = (LocationClientHolder) this.secondProvider.get();
                PermissionStatusStorage permissionStorage = (PermissionStatusStorage) this.thirdProvider.get();
                coreUtils.getClass();
                Intrinsics.checkNotNullParameter(resources, "resourcesManager");
                Intrinsics.checkNotNullParameter(locationClientHolder, "locationDataSource");
                Intrinsics.checkNotNullParameter(permissionStorage, "permissionStatusStorage");
                return new LocationTracker(resources, locationClientHolder, permissionStorage);
        }
    }
}
