/*
 * Serves eight dependency bindings from one provider class, with get() picking the binding by
 * providerIndex. Each branch casts the module to its own type, takes two inputs from the two
 * delegate providers, null-checks them, and then either constructs the product or has a factory
 * build it. Nothing is cached, so every get() call reads both delegates again. A module whose type
 * does not match the index fails with a ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.appointments.make.confirm.view.adapter.builder.ConfirmAppointmentCellsBuilder;
import ru.syrivel.lk.data.payments.api.services.MakePaymentApiService;
import ru.syrivel.lk.visiontest.visiontestsecondstep.di.VisionTestSecondStepModule;
import ru.syrivel.lk.visiontest.visiontestsecondstep.view.VisionTestSecondStepFragment;

public final class ProviderFactory9 implements Provider {
    /**
     * Values 0 through 6 select their matching cases, and any other value, negatives included,
     * falls to the default branch.
     */
    public final int providerIndex;
    /**
     * Its expected type depends on providerIndex; for example, index 2 needs a DownloadModule and
     * index 3 needs a ResourcesComponent.
     */
    public final Object module;
    public final Provider2 delegate;
    public final Provider2 secondDelegate;

    public ProviderFactory9(Object module, Provider2 delegate, Provider2 secondDelegate, int providerIndex) {
        this.providerIndex = providerIndex;
        this.module = module;
        this.delegate = delegate;
        this.secondDelegate = secondDelegate;
    }

    // The index selects which dependency this provider builds
    @Override
    public final Object get() {
        int providerIndex = this.providerIndex;
        Provider2 secondDelegate = this.secondDelegate;
        Provider2 delegate = this.delegate;
        Object obj = this.module;
        switch (providerIndex) {
            case 0:
                CommonHelper g = (CommonHelper) obj;
                ResourcesManager resManager = (ResourcesManager) delegate.get();
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) secondDelegate.get();
                // Calling getClass() throws a NullPointerException if the module is null, so this
                // works only as a null check on it.
                g.getClass();
                NullChecks.checkNotNullParameter("resourcesManager", resManager);
                NullChecks.checkNotNullParameter("dateTimeFormatter", dateTimeFormatter);
                // The constructor takes the formatter first and the resources manager second, the
                // reverse of the order they are fetched in.
                ConfirmAppointmentCellsBuilder appointmentBuilder = new ConfirmAppointmentCellsBuilder(dateTimeFormatter, resManager);
                return appointmentBuilder;
            case 1:
                DownloadModule downloadModule = (DownloadModule) obj;
                Context context = (Context) delegate.get();
                StoryViewModelFactory factory = (StoryViewModelFactory) secondDelegate.get();
                downloadModule.getClass();
                NullChecks.checkNotNullParameter("context", context);
                NullChecks.checkNotNullParameter("storageInitializer", factory);
                // The database comes from the factory supplied by the second delegate, while the
                // module is only null-checked.
                LocalDatabase localDatabase = factory.createPhotoLoader(context);
                ComponentRegistry.checkProvidesNonNull(localDatabase);
                return localDatabase;
            case 2:
                DownloadModule downloadModule2 = (DownloadModule) obj;
                downloadModule2.getClass();
                // Unlike the other cases, this one checks the providers themselves first and their
                // get() results afterward, each under its own label.
                NullChecks.checkNotNullParameter("apiService", delegate);
                NullChecks.checkNotNullParameter("payReferenceMapper", secondDelegate);
                Object value = delegate.get();
                NullChecks.checkParameterIsNotNull("apiService.get()", value);
                MakePaymentApiService multipayApiService = (MakePaymentApiService) value;
                Object value2 = secondDelegate.get();
                NullChecks.checkParameterIsNotNull("payReferenceMapper.get()", value2);
                PaymentMapper payReferenceMapper = (PaymentMapper) value2;
                return new PaymentRepositoryImpl(multipayApiService, payReferenceMapper);
            case 3:
                ResourcesComponent converterModule = (ResourcesComponent) obj;
                ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter) delegate.get();
                QuestionnaireMapper surveyMetadataMapper = (QuestionnaireMapper) secondDelegate.get();
                converterModule.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
                NullChecks.checkNotNullParameter("surveyMetadataMapper", surveyMetadataMapper);
                // The module is not used beyond its null check; the converter is built directly
                // from the two fetched inputs.
                return new AppointmentBookingConverter(errorBodyConverter, surveyMetadataMapper);
            case 4:
                BinderCallbackProxy eventBusProxy = (BinderCallbackProxy) obj;
                Repository observeSelectedEhrUseCase = (Repository) delegate.get();
                ObserveNotificationsCountUseCase observeNotificationsCountUseCase = (ObserveNotificationsCountUseCase) secondDelegate.get();
                eventBusProxy.getClass();
                NullChecks.checkNotNullParameter("observeSelectedEhrUseCase", observeSelectedEhrUseCase);
                NullChecks.checkNotNullParameter("observeNotificationsCountEventBusUseCase", observeNotificationsCountUseCase);
                NotificationsCounterTriggerUseCase notificationCountUseCase = new NotificationsCounterTriggerUseCase(observeSelectedEhrUseCase, observeNotificationsCountUseCase);
                return notificationCountUseCase;
            case 5:
                GatewayModule gatewayModule = (GatewayModule) obj;
                PaymentSource2 paymentsRepositoryOld = (PaymentSource2) delegate.get();
                EhrSelectionUseCase suggestionsCountersRepository = (EhrSelectionUseCase) secondDelegate.get();
                gatewayModule.getClass();
                NullChecks.checkNotNullParameter("gateway", paymentsRepositoryOld);
                NullChecks.checkNotNullParameter("suggestionsCountersRepository", suggestionsCountersRepository);
                // The gateway is built from the payment source and the EHR selection use case, in
                // the order they were fetched.
                ResultPair2 suggestionGateway = new ResultPair2(paymentsRepositoryOld, suggestionsCountersRepository);
                return suggestionGateway;
            case 6:
                ListFactory g2 = (ListFactory) obj;
                ResourcesManager resManager2 = (ResourcesManager) delegate.get();
                DateTimeFormatter dateTimeFormatter2 = (DateTimeFormatter) secondDelegate.get();
                g2.getClass();
                NullChecks.checkNotNullParameter("resourcesManager", resManager2);
                NullChecks.checkNotNullParameter("dateTimeFormatter", dateTimeFormatter2);
                // The inputs and argument order match case 0, but this case uses a ListFactory
                // module and builds a ResourceAccess.
                ResourceAccess resourceAccess = new ResourceAccess(dateTimeFormatter2, resManager2);
                return resourceAccess;
            default:
                VisionTestSecondStepModule visionTestSecondStepModule = (VisionTestSecondStepModule) obj;
                VisionTestSecondStepFragment fragment = (VisionTestSecondStepFragment) delegate.get();
                EventTracker eventTracker = (EventTracker) secondDelegate.get();
                visionTestSecondStepModule.getClass();
                // provideViewModel is called statically, so the module instance above serves only
                // as a null check.
                ProgressTracker tracker = VisionTestSecondStepModule.provideViewModel(fragment, eventTracker);
                ComponentRegistry.checkProvidesNonNull(tracker);
                return tracker;
        }
    }
}
