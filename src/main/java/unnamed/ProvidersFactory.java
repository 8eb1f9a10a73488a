/*
 * Each instance builds one kind of object, chosen by caseId, from a module object and a Provider2
 * dependency. get() pulls the dependency, checks it is non-null under the parameter name the
 * target uses, and wraps it in a new object such as a gateway, a phone mask, a counter, a saver or
 * a formatter holder. Three fragment cases instead read the fragment's arguments through a lazy,
 * and case 3 builds a typed Retrofit service. Every call builds a new result, since get() keeps no
 * field for it.
 */
package unnamed;

import android.content.Context;

import renrerel.kotlin.datetime.DateTimeFormatter;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.preparation.arguments.AppointmentPreparationArguments;
import ru.syrivel.lk.appointments.preparation.di.AppointmentPreparationModule$provideAppointmentPreparationArgs$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.preparation.view.AppointmentPreparationFragment;
import ru.syrivel.lk.common.medicalinfo.delegates.MedicalResultEventDelegate;
import ru.syrivel.lk.data.featuretoggles.api.service.FeatureTogglesApiService;
import ru.syrivel.lk.summary.attachment.upload.di.SummaryAttachmentUploadModule$provideArgs$$inlined$getArgs$1;
import ru.syrivel.lk.summary.attachment.upload.view.SummaryAttachmentUploadFragment;
import ru.syrivel.lk.summary.common.view.args.SummaryAttachmentUploadArguments;
import ru.syrivel.lk.vaccinations.details.arguments.VaccinationDetailArguments;
import ru.syrivel.lk.vaccinations.details.di.VaccinationDetailModule$provideVaccinationArgs$$inlined$getArgs$1;
import ru.syrivel.lk.vaccinations.details.view.VaccinationDetailFragment;

public final class ProvidersFactory implements InstanceProvider {
    /**
     * Values 0 to 10 pick the numbered arms, and any other value falls to the default, which
     * yields VaccinationDetailArguments. The second constructor fixes it at 6.
     */
    public final int caseId;
    public final Provider2 provider;
    /**
     * Usually the module whose method each case mirrors. In case 6 it holds a second Provider2,
     * and get() casts it back to that type.
     */
    public final Object module;

    public ProvidersFactory(Object obj, Provider2 provider, int i) {
        this.caseId = i;
        this.module = obj;
        this.provider = provider;
    }

    /**
     * Case 6 needs two providers, so the second is stored in module. The field names do not match
     * their roles for this constructor.
     */
    public ProvidersFactory(SwitchingProvider11 switchingProvider111, Provider2 provider) {
        this.caseId = 6;
        this.provider = switchingProvider111;
        this.module = provider;
    }

    @Override // unnamed.InstanceProvider
    public final Object get() {
        switch (this.caseId) {
            case 0:
                CollectionArrays collectionArrays = (CollectionArrays) this.module;
                Provider2 provider2 = this.provider;
                AppointmentPreparationFragment fragment = (AppointmentPreparationFragment) provider2.get();
                // getClass() on a null reference throws NullPointerException, so this line checks
                // the module for null. The same pattern recurs in most cases.
                collectionArrays.getClass();
                NullChecks.checkNotNullParameter("fragment", fragment);
                // LazyThreadSafetyMode.NONE skips synchronisation. The lazy is created and read at
                // once inside this call, so it is evaluated exactly once per get().
                Object require = ((AppointmentPreparationArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new AppointmentPreparationModule$provideAppointmentPreparationArgs$$inlined$getArgs$1(fragment, fragment)).getValue());
                // The same checkProvidesNonNull step runs on the result in cases 3 and 10 and in
                // the default.
                AppointmentHelpers.checkProvidesNonNull(require);
                return require;
            case 1:
                DownloadModule downloadModule = (DownloadModule) this.module;
                Provider2 provider3 = this.provider;
                DecisionRepository repo = (DecisionRepository) provider3.get();
                downloadModule.getClass();
                NullChecks.checkNotNullParameter("gateway", repo);
                return new DecisionGateway(repo);
            case 2:
                FormatHelper formatHelper = (FormatHelper) this.module;
                Provider2 provider4 = this.provider;
                ResourcesManager res = (ResourcesManager) provider4.get();
                formatHelper.getClass();
                NullChecks.checkNotNullParameter("resources", res);
                return new PhoneMask(res);
            case 3:
                // Passes the module as a RetrofitBuilder, the literal name "retrofit", the
                // HttpClient from the provider and the service interface class.
                FeatureTogglesApiService fetchTyped = (FeatureTogglesApiService) RetrofitFactory.fetchTyped((RetrofitBuilder) this.module, "retrofit", (HttpClient) this.provider.get(), FeatureTogglesApiService.class);
                AppointmentHelpers.checkProvidesNonNull(fetchTyped);
                return fetchTyped;
            case 4:
                ComponentHolder componentHolder = (ComponentHolder) this.module;
                Provider2 provider5 = this.provider;
                PreferencesStore preferencesStore = (PreferencesStore) provider5.get();
                componentHolder.getClass();
                NullChecks.checkNotNullParameter("preferencesAdapter", preferencesStore);
                return new AuthorizationsCounter(preferencesStore);
            case 5:
                BinderCallbackProxy binderCallbackProxy = (BinderCallbackProxy) this.module;
                Provider2 provider6 = this.provider;
                RefreshSource refreshSource = (RefreshSource) provider6.get();
                binderCallbackProxy.getClass();
                NullChecks.checkNotNullParameter("notificationsCountEventBusConsumer", refreshSource);
                return new ObserveNotificationsCountUseCase(refreshSource);
            case 6:
                // Here provider yields the ItemProvider, and module, read as a Provider2, yields
                // the AppointmentSourceProvider. This arm runs no null check on either value.
                return new MedicalResultEventDelegate((ItemProvider) this.provider.get(), (AppointmentSourceProvider) ((Provider2) this.module).get());
            case 7:
                AppHelpers2 appHelpers2 = (AppHelpers2) this.module;
                Provider2 provider7 = this.provider;
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) provider7.get();
                appHelpers2.getClass();
                NullChecks.checkNotNullParameter("dateTimeFormatter", dateTimeFormatter);
                return new DateTimeFormatterHolder(dateTimeFormatter);
            case 8:
                ContextModule contextModule = (ContextModule) this.module;
                Provider2 provider8 = this.provider;
                Context context = (Context) provider8.get();
                contextModule.getClass();
                NullChecks.checkNotNullParameter("context", context);
                return new MediaStoreSaver(context);
            case 9:
                AppModule appModule = (AppModule) this.module;
                Provider2 provider9 = this.provider;
                AppDependencies appDependencies = (AppDependencies) provider9.get();
                appModule.getClass();
                NullChecks.checkNotNullParameter("gateway", appDependencies);
                return new SchedulerGateway(appDependencies);
            case 10:
                CommonHelpers commonHelpers = (CommonHelpers) this.module;
                Provider2 provider10 = this.provider;
                SummaryAttachmentUploadFragment fragment2 = (SummaryAttachmentUploadFragment) provider10.get();
                commonHelpers.getClass();
                NullChecks.checkNotNullParameter("fragment", fragment2);
                Object require2 = ((SummaryAttachmentUploadArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new SummaryAttachmentUploadModule$provideArgs$$inlined$getArgs$1(fragment2, fragment2)).getValue());
                AppointmentHelpers.checkProvidesNonNull(require2);
                return require2;
            // Reached for caseId 11 and any other value outside 0 to 10.
            default:
                AppointmentMappers appointmentMappers = (AppointmentMappers) this.module;
                Provider2 provider11 = this.provider;
                VaccinationDetailFragment fragment3 = (VaccinationDetailFragment) provider11.get();
                appointmentMappers.getClass();
                NullChecks.checkNotNullParameter("fragment", fragment3);
                Object require3 = ((VaccinationDetailArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new VaccinationDetailModule$provideVaccinationArgs$$inlined$getArgs$1(fragment3, fragment3)).getValue());
                AppointmentHelpers.checkProvidesNonNull(require3);
                return require3;
        }
    }
}
