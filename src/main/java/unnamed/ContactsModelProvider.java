/*
 * Builds a new ContactsDepartmentsViewModelDelegate on every get() call from twelve injected
 * providers and a module object. The constructor only stores the providers, so nothing is resolved
 * until get(). get() first calls eleven providers in field order, then checks each result for
 * null, then checks the event tracker provider itself and resolves it last. The delegate receives
 * its arguments in an order different from the fields.
 */
package unnamed;

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.contacts.model.ContactsDepartmentsViewModelDelegate;

public final class ContactsModelProvider implements rkXoThSWNz9VS {
	/**
	 * Used only through getClass() in get(), which throws a NullPointerException when this is
	 * null; its value is never read.
	 */
	public final ViewUtils module;
	public final Provider3<AppointmentSourceProvider> schedulers;
	public final Provider3<SearchDependencies> cellsBuilder;
	public final Provider3<DefaultZeroDataFactory> zeroDataFactory;
	public final Provider3<ServiceHolder> getDepartmentsUseCase;
	public final Provider3<BooleanProvider> mapAvailabilityChecker;
	public final Provider3<ModelWrapper> getUserLocationUseCase;
	public final Provider3<DistanceToDepartmentUseCase> distanceToDepartmentUseCase;
	public final Provider3<ModelHolder> setPermissionWasRequestedUseCase;
	public final Provider3<ResponseHolder2> checkPermissionWasRequestedUseCase;
	public final Provider3<ScheduleGatewayWrapper> serviceInfoUseCase;
	public final Provider3<FeatureTogglesHolder> featureToggles;
	public final Provider3<SessionService> eventTracker;

	/**
	 * The typed parameters (ZeroDataFactoryProvider and others) are assigned straight to Provider3
	 * fields, so each must be a Provider3 of the matching type. The raw Provider3 parameters are
	 * assigned unchecked, so a wrong element type surfaces only as a ClassCastException inside
	 * get().
	 */
	public ContactsModelProvider(ViewUtils viewUtils, Provider3 schedulersProvider,
								 Provider3 makeAppointmentCellsBuilderProvider,
								 ZeroDataFactoryProvider zeroDataFactoryProvider,
								 Provider3 getDepartmentsUseCaseProvider,
								 MapAvailabilityCheckerProvider mapAvailabilityCheckerProvider,
								 UseCaseProvider getUserLocationUseCaseProvider,
								 DistanceToDepartmentUseCaseProvider distanceToDepartmentUseCaseProvider,
								 UseCaseProvider setPermissionWasRequestedUseCaseProvider,
								 CheckPermissionWasRequestedUseCaseProvider checkPermissionWasRequestedUseCaseProvider,
								 ServiceInfoUseCaseProvider serviceInfoUseCaseProvider,
								 FeatureTogglesProvider featureTogglesProvider,
								 Provider3 eventTrackerProvider) {
		this.module = viewUtils;
		this.schedulers = schedulersProvider;
		this.cellsBuilder = makeAppointmentCellsBuilderProvider;
		this.zeroDataFactory = zeroDataFactoryProvider;
		this.getDepartmentsUseCase = getDepartmentsUseCaseProvider;
		this.mapAvailabilityChecker = mapAvailabilityCheckerProvider;
		this.getUserLocationUseCase = getUserLocationUseCaseProvider;
		this.distanceToDepartmentUseCase = distanceToDepartmentUseCaseProvider;
		this.setPermissionWasRequestedUseCase = setPermissionWasRequestedUseCaseProvider;
		this.checkPermissionWasRequestedUseCase = checkPermissionWasRequestedUseCaseProvider;
		this.serviceInfoUseCase = serviceInfoUseCaseProvider;
		this.featureToggles = featureTogglesProvider;
		this.eventTracker = eventTrackerProvider;
	}

	@Override
	public final Object get() {
		// Every provider's get() runs here, before any null check, so side effects or failures in
		// a provider happen even when a later check would fail.
		AppointmentSourceProvider schedulers = this.schedulers.get();
		SearchDependencies cellsBuilder = this.cellsBuilder.get();
		DefaultZeroDataFactory zeroDataFactory = this.zeroDataFactory.get();
		ServiceHolder getDepartmentsUseCase = this.getDepartmentsUseCase.get();
		BooleanProvider mapAvailabilityChecker = this.mapAvailabilityChecker.get();
		ModelWrapper getUserLocationUseCase = this.getUserLocationUseCase.get();
		DistanceToDepartmentUseCase distanceToDepartmentUseCase = this.distanceToDepartmentUseCase.get();
		ModelHolder setPermissionWasRequestedUseCase = this.setPermissionWasRequestedUseCase.get();
		ResponseHolder2 checkPermissionWasRequestedUseCase = this.checkPermissionWasRequestedUseCase.get();
		ScheduleGatewayWrapper serviceInfoUseCase = this.serviceInfoUseCase.get();
		FeatureTogglesHolder featureToggles = this.featureToggles.get();
		// Every dependency is null-checked before the delegate is built.
		this.module.getClass();
		CharacterUtilities.checkNotNullParameter("schedulers", schedulers);
		CharacterUtilities.checkNotNullParameter("cellsBuilder", cellsBuilder);
		CharacterUtilities.checkNotNullParameter("zeroDataFactory", zeroDataFactory);
		CharacterUtilities.checkNotNullParameter("getDepartmentsUseCase", getDepartmentsUseCase);
		CharacterUtilities.checkNotNullParameter("mapAvailabilityChecker", mapAvailabilityChecker);
		CharacterUtilities.checkNotNullParameter("getUserLocationUseCase", getUserLocationUseCase);
		CharacterUtilities.checkNotNullParameter("distanceToDepartmentUseCase", distanceToDepartmentUseCase);
		CharacterUtilities.checkNotNullParameter("setPermissionWasRequestedUseCase", setPermissionWasRequestedUseCase);
		CharacterUtilities.checkNotNullParameter("checkPermissionWasRequestedUseCase", checkPermissionWasRequestedUseCase);
		CharacterUtilities.checkNotNullParameter("serviceInfoUseCase", serviceInfoUseCase);
		CharacterUtilities.checkNotNullParameter("featureToggles", featureToggles);
		// The tracker is handled differently: the provider reference is checked first, then
		// resolved, and its result is checked with checkNotNullFromProvides under the label
		// "get()".
		Provider3<SessionService> eventTracker = this.eventTracker;
		CharacterUtilities.checkNotNullParameter("eventTracker", eventTracker);
		SessionService sessionService = eventTracker.get();
		CharacterUtilities.checkNotNullFromProvides("get()", sessionService);
		// Argument order is not field order: zeroDataFactory comes before cellsBuilder, and
		// serviceInfoUseCase, featureToggles and sessionService come before
		// mapAvailabilityChecker. Any reordering must follow the delegate constructor's parameter
		// list, because several of these types could otherwise be swapped silently.
		return new ContactsDepartmentsViewModelDelegate(schedulers, zeroDataFactory, cellsBuilder,
				getDepartmentsUseCase, serviceInfoUseCase, featureToggles, sessionService, mapAvailabilityChecker,
				getUserLocationUseCase, distanceToDepartmentUseCase, setPermissionWasRequestedUseCase,
				checkPermissionWasRequestedUseCase);
	}
}
