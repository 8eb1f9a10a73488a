/*
 * Builds one of two objects on each get() call: caseId chooses an analyzes list controller or a
 * schedule gateway. The five providers are untyped, so their meaning depends on the case. Each
 * provider is queried once, in order, and its result is cast to the type for that case. The
 * results are null-checked along with the module and passed to a new instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.data.schedule.api.services.ScheduleApiService;

public final class ServiceProviderFactory5 implements Provider2 {
    public final int caseId;
    public final Object module;
    /**
     * Raw providers: a provider of the wrong type fails only when get() casts its result, with
     * ClassCastException.
     */
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;
    public final Provider3 thirdProvider;
    public final Provider3 fourthProvider;
    public final Provider3 fifthProvider;

    /**
     * caseId comes last here although it is the first field; 0 selects the controller and any
     * other value selects the gateway.
     */
    public ServiceProviderFactory5(Object module, Provider3 firstProvider, Provider3 secondProvider, Provider3 thirdProvider, Provider3 fourthProvider, Provider3 fifthProvider, int caseId) {
        this.caseId = caseId;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }


    @Override
    public final Object get() {
        switch (caseId) {
            case 0: {
                AnalyzesListModule analyzesListModule = (AnalyzesListModule) module;
                // A null result passes the cast and is caught by the parameter checks below.
                ResourceProvider resourcesManager = (ResourceProvider) firstProvider.get();
                SessionService eventTracker = (SessionService) secondProvider.get();
                GetAnalyzesListUseCase getAnalyzesListUseCase = (GetAnalyzesListUseCase) thirdProvider.get();
                AnalyzesListAdapter analyzesListCellsBuilder = (AnalyzesListAdapter) fourthProvider.get();
                PagedEhrDelegate pagedEhrDelegate = (PagedEhrDelegate) fifthProvider.get();
                // Dereferencing the module makes a null module throw before any dependency check.
                analyzesListModule.getClass();
                // The checks run in provider order, so the first null found names the failing
                // parameter.
                Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
                Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
                Intrinsics.checkNotNullParameter(getAnalyzesListUseCase, "getAnalyzesListUseCase");
                Intrinsics.checkNotNullParameter(analyzesListCellsBuilder, "analyzesListCellsBuilder");
                Intrinsics.checkNotNullParameter(pagedEhrDelegate, "pagedEhrDelegate");
                // The arguments differ from provider order: the second, fifth, first, third and
                // then fourth provider's value.
                return new AnalyzesListController(
                        eventTracker,
                        pagedEhrDelegate,
                        resourcesManager,
                        getAnalyzesListUseCase,
                        analyzesListCellsBuilder);
            }
            default: {
                // Default case: the module must be a CoreUtils, or the cast throws
                // ClassCastException.
                CoreUtils coreUtils = (CoreUtils) module;
                ScheduleApiService apiService = (ScheduleApiService) firstProvider.get();
                GroupedByDoctorMapper mapperGroupedByDoctor = (GroupedByDoctorMapper) secondProvider.get();
                GroupedByClinicMapper mapperGroupedByClinic = (GroupedByClinicMapper) thirdProvider.get();
                AvailableDatesResponseMapper availableDatesResponseMapper = (AvailableDatesResponseMapper) fourthProvider.get();
                DiscountsDatesResponseMapper discountsDatesResponseMapper = (DiscountsDatesResponseMapper) fifthProvider.get();
                coreUtils.getClass();
                Intrinsics.checkNotNullParameter(apiService, "apiService");
                Intrinsics.checkNotNullParameter(mapperGroupedByDoctor, "mapperGroupedByDoctor");
                Intrinsics.checkNotNullParameter(mapperGroupedByClinic, "mapperGroupedByClinic");
                Intrinsics.checkNotNullParameter(availableDatesResponseMapper, "availableDatesResponseMapper");
                Intrinsics.checkNotNullParameter(discountsDatesResponseMapper,
                        "discountsDatesResponseMapper");
                // Here the arguments follow provider order, first through fifth.
                return new ScheduleGateway(
                        apiService,
                        mapperGroupedByDoctor,
                        mapperGroupedByClinic,
                        availableDatesResponseMapper,
                        discountsDatesResponseMapper);
            }
        }
    }
}
