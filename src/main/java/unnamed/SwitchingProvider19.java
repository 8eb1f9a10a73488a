/*
 * Dagger-style provider that builds one of thirteen kinds of object, chosen by a switch id fixed
 * at construction. Each get call takes one dependency from the wrapped provider and casts the
 * stored receiver to the type expected for that id. It then passes the dependency through a named
 * parameter check and returns an object built from it. Receiver and dependency types must match
 * the id, or get throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import ru.syrivel.lk.data.tests.api.services.LifestyleTestSelectedAnswersApiService;
import ru.syrivel.lk.telemed.communicationType.di.CommunicationTypeModule;

public final class SwitchingProvider19 implements Provider2 {
    /**
     * Source of the single dependency each branch needs; every branch calls its get exactly once.
     */
    public final Provider3 delegateFactory;
    /**
     * Receiver whose expected type depends on switchId. Case 5 passes it to another method; every
     * other case only calls getClass on it.
     */
    public final Object receiver;
    /**
     * Selects the branch in get. Ids 0 to 11 have their own cases, and every other value,
     * including negative ones, reaches the default branch.
     */
    public final int switchId;

    public SwitchingProvider19(Object obj, Provider3 provider3, int i) {
        this.switchId = i;
        this.receiver = obj;
        this.delegateFactory = provider3;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        int i = this.switchId;
        Provider3 provider3 = this.delegateFactory;
        Object obj = this.receiver;
        switch (i) {
            // Example: id 0 casts the receiver to AppHelpers2 and wraps the provided TextFormatter
            // in a TextFormatterHolder.
            case 0:
                AppHelpers2 appHelpers2 = (AppHelpers2) obj;
                TextFormatter textFormatter = (TextFormatter) provider3.get();
                // The getClass result is discarded; the call throws NullPointerException when the
                // receiver is null.
                appHelpers2.getClass();
                Intrinsics.checkNotNullParameter("dateTimeBuilder", textFormatter);
                return new TextFormatterHolder(textFormatter);
            case 1:
                SurveySentResultMapper surveySentResultMapper = (SurveySentResultMapper) obj;
                // Ids 1, 11 and the default branch all take a ResourceProvider but build three
                // different objects.
                ResourceProvider resourceProvider = (ResourceProvider) provider3.get();
                surveySentResultMapper.getClass();
                Intrinsics.checkNotNullParameter("resourcesManager", resourceProvider);
                return new DoctorSearchCellsBuilder(resourceProvider);
            case 2:
                AppointmentMappers appointmentMappers = (AppointmentMappers) obj;
                ScheduleRepository scheduleRepository = (ScheduleRepository) provider3.get();
                appointmentMappers.getClass();
                Intrinsics.checkNotNullParameter("gateway", scheduleRepository);
                return new ValueHolder22(scheduleRepository);
            case 3:
                CoreUtils coreUtils = (CoreUtils) obj;
                DecisionRepository decisionRepository = (DecisionRepository) provider3.get();
                coreUtils.getClass();
                Intrinsics.checkNotNullParameter("gateway", decisionRepository);
                return new SubmitSmsCodeUseCase(decisionRepository);
            case 4:
                FormatHelper formatHelper = (FormatHelper) obj;
                Context context = (Context) provider3.get();
                formatHelper.getClass();
                Intrinsics.checkNotNullParameter("context", context);
                return new SessionStore(context);
            case 5:
                // The only branch that uses the receiver beyond getClass. It asks
                // EhrIdFilter.fetchTyped for a LifestyleTestSelectedAnswersApiService from the
                // provided Retrofit, then passes the result to
                // AppointmentHelpers.checkProvidesNonNull before returning it.
                LifestyleTestSelectedAnswersApiService service = (LifestyleTestSelectedAnswersApiService) EhrIdFilter.fetchTyped((ShowableDialog) obj, "retrofit", (Retrofit) provider3.get(), LifestyleTestSelectedAnswersApiService.class);
                AppointmentHelpers.checkProvidesNonNull(service);
                return service;
            case 6:
                RetrofitHolder retrofitHolder = (RetrofitHolder) obj;
                // Ids 6 and 9 both take a ServiceProxyFactory but build different objects:
                // ErrorResultAdapter here, and TitlePairTransformer for id 9.
                ServiceProxyFactory serviceProxyFactory = (ServiceProxyFactory) provider3.get();
                retrofitHolder.getClass();
                Intrinsics.checkNotNullParameter("errorBodyConverter", serviceProxyFactory);
                return new ErrorResultAdapter(serviceProxyFactory);
            case 7:
                ColorSpaceUtils colorSpaceUtils = (ColorSpaceUtils) obj;
                // Ids 7 and 10 both take a PreferencesStore, building a BonusInfoPreference here
                // and a PatientChildrenStorage for id 10.
                PreferencesStore preferencesStore = (PreferencesStore) provider3.get();
                colorSpaceUtils.getClass();
                Intrinsics.checkNotNullParameter("preferencesAdapter", preferencesStore);
                return new BonusInfoPreference(preferencesStore);
            case 8:
                CommonUtils3 commonUtils3 = (CommonUtils3) obj;
                DecisionsApi decisionsApi = (DecisionsApi) provider3.get();
                commonUtils3.getClass();
                Intrinsics.checkNotNullParameter("decisionsGateway", decisionsApi);
                return new ValueHolder9(decisionsApi);
            case 9:
                // Id 9 shares the AppHelpers2 receiver type with id 0 but needs a different
                // dependency.
                AppHelpers2 appHelpers22 = (AppHelpers2) obj;
                ServiceProxyFactory serviceProxyFactory2 = (ServiceProxyFactory) provider3.get();
                appHelpers22.getClass();
                Intrinsics.checkNotNullParameter("errorBodyConverter", serviceProxyFactory2);
                return new TitlePairTransformer(serviceProxyFactory2);
            case 10:
                FragmentNavUtils fragmentNavUtils = (FragmentNavUtils) obj;
                PreferencesStore preferencesStore2 = (PreferencesStore) provider3.get();
                fragmentNavUtils.getClass();
                Intrinsics.checkNotNullParameter("preferencesAdapter", preferencesStore2);
                return new PatientChildrenStorage(preferencesStore2);
            case 11:
                CommonHelpers commonHelpers = (CommonHelpers) obj;
                ResourceProvider resourceProvider2 = (ResourceProvider) provider3.get();
                commonHelpers.getClass();
                Intrinsics.checkNotNullParameter("resourcesManager", resourceProvider2);
                return new ErrorMessageResolver(resourceProvider2);
            default:
                // Any unmatched id lands here, so the receiver must be a CommunicationTypeModule
                // and the dependency a ResourceProvider, or the casts throw.
                CommunicationTypeModule communicationTypeModule = (CommunicationTypeModule) obj;
                ResourceProvider resourceProvider3 = (ResourceProvider) provider3.get();
                communicationTypeModule.getClass();
                Intrinsics.checkNotNullParameter("resourcesManager", resourceProvider3);
                return new ValueWrapper3(resourceProvider3);
        }
    }
}
