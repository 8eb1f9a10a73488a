/*
 * One Provider class that builds three unrelated objects, chosen by providerIndex. Each get pulls
 * one dependency from each of the three Provider2 instances, casts them to the types that index
 * expects, null-checks them by parameter name, and constructs a new object. Nothing is cached, so
 * every call builds a fresh instance and calls all three providers again.
 */
package unnamed;

import ru.syrivel.lk.departments.info.model.builder.DepartmentInfoCellsBuilder;

public final class ModuleDependencyProvider implements Provider {
    /**
     * 0 selects DownloadDecisionPresenter and 1 selects DoctorListPresenter. Any other value,
     * negative included, falls to the default branch and builds DepartmentInfoCellsBuilder.
     */
    public final int providerIndex;
    public final Object module;
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;

    /**
     * The providers must be passed in the order the selected branch casts them. A provider of the
     * wrong type fails with ClassCastException when get is called, not when the object is
     * constructed.
     */
    public ModuleDependencyProvider(Object obj, Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider, int i) {
        this.providerIndex = i;
        this.module = obj;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        int i = this.providerIndex;
        Provider2 thirdProvider = this.thirdProvider;
        Provider2 secondProvider = this.secondProvider;
        Provider2 firstProvider = this.firstProvider;
        switch (i) {
            case 0:
                SchedulerProvider schedulers = (SchedulerProvider) firstProvider.get();
                EventTracker eventTracker = (EventTracker) secondProvider.get();
                DownloadDecisionFileUseCase downloadDecisionFileUseCase = (DownloadDecisionFileUseCase) thirdProvider.get();
                // The null checks run only after all three providers have been called, so a
                // provider returning null does not stop the others from being invoked.
                NullChecks.checkNotNullParameter("schedulers", schedulers);
                NullChecks.checkNotNullParameter("eventTracker", eventTracker);
                NullChecks.checkNotNullParameter("downloadDecisionFileUseCase", downloadDecisionFileUseCase);
                return new DownloadDecisionPresenter(schedulers, eventTracker, downloadDecisionFileUseCase);
            case 1:
                ResourcesManager resourcesManager = (ResourcesManager) firstProvider.get();
                ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter) secondProvider.get();
                DoctorListResponseMapper doctorListResponseMapper = (DoctorListResponseMapper) thirdProvider.get();
                NullChecks.checkNotNullParameter("resourcesManager", resourcesManager);
                NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
                NullChecks.checkNotNullParameter("doctorListResponseMapper", doctorListResponseMapper);
                // The constructor takes errorBodyConverter before resourcesManager, the reverse of
                // the order they were fetched in.
                return new DoctorListPresenter(errorBodyConverter, resourcesManager, doctorListResponseMapper);
            default:
                ResourcesManager resources = (ResourcesManager) firstProvider.get();
                MapAvailabilityChecker mapAvailabilityChecker = (MapAvailabilityChecker) secondProvider.get();
                DepartmentMarkerBuilder departmentMarkerBuilder = (DepartmentMarkerBuilder) thirdProvider.get();
                NullChecks.checkNotNullParameter("resources", resources);
                NullChecks.checkNotNullParameter("mapAvailabilityChecker", mapAvailabilityChecker);
                NullChecks.checkNotNullParameter("departmentMarkerBuilder", departmentMarkerBuilder);
                return new DepartmentInfoCellsBuilder(resources, mapAvailabilityChecker, departmentMarkerBuilder);
        }
    }
}
