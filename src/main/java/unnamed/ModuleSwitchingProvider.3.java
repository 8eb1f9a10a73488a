/*
 * Supplies one of nine dependency objects, chosen by a fixed case index. Each call to get takes a
 * fresh value from the wrapped provider and checks that it is not null. It then builds the result
 * from that value: a Retrofit API service, the application context, or a new wrapper or adapter
 * object. The module object is only cast and null-checked, never used to build the result.
 */
package unnamed;

import android.content.Context;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.ScandinaviaApp;
import ru.syrivel.lk.common.di.data.NetworkModule;
import ru.syrivel.lk.data.appointments.survey.api.service.AppointmentQuestionnaireResultApiService;
import ru.syrivel.lk.data.bankcard.api.service.BankCardApiService;
import ru.syrivel.lk.pediatrics.growth.list.di.PediatricsGrowthListModule;

public final class ModuleSwitchingProvider implements ObjectProvider {
    /**
     * Picks the branch in get. Values 0 to 7 each have their own case, and every other value,
     * negative ones included, goes to the default branch.
     */
    public final int caseIndex;
    public final DependencyProvider provider;
    /**
     * get casts this to the type its case expects, so a module of the wrong type fails with
     * ClassCastException.
     */
    public final Object module;

    public ModuleSwitchingProvider(Object module, DependencyProvider provider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Nothing is cached here, so each get call asks the provider again.
        int i = this.caseIndex;
        DependencyProvider provider = this.provider;
        Object obj = this.module;
        switch (i) {
            case 0:
                RetrofitHolder rh = (RetrofitHolder) obj;
                RetrofitClient retrofit = (RetrofitClient) provider.get();
                // getClass throws NullPointerException on a null module, so a missing module fails
                // before the service is created.
                rh.getClass();
                NullChecks.checkNotNullParameter("retrofit", retrofit);
                // The API interface is built by the Retrofit client, and the created object must
                // be non-null before it is returned.
                Object create = retrofit.create(AppointmentQuestionnaireResultApiService.class);
                AppointmentHelpers.checkProvidesNonNull(create);
                return create;
            // Same steps as case 0, but it creates the bank card API service.
            case 1:
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) obj;
                RetrofitClient retrofit1 = (RetrofitClient) provider.get();
                progressDialogHelper.getClass();
                NullChecks.checkNotNullParameter("retrofit", retrofit1);
                Object create1 = retrofit1.create(BankCardApiService.class);
                AppointmentHelpers.checkProvidesNonNull(create1);
                return create1;
            case 2:
                // The dependency is the application itself, but this case returns its application
                // context rather than the app.
                Context app = (ScandinaviaApp) ((ScandinaviaApp) provider.get());
                ((FormatHelper) obj).getClass();
                NullChecks.checkNotNullParameter("app", app);
                Context applicationContext = app.getApplicationContext();
                NullChecks.checkParameterIsNotNull("app.applicationContext", applicationContext);
                return applicationContext;
            case 3:
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) provider.get();
                ((ProgressDialogHelper) obj).getClass();
                NullChecks.checkNotNullParameter("dateTimeFormatter", dateTimeFormatter);
                // For caseIndex 3, the formatter from the provider is wrapped in a new
                // DateFormatterAdapter on every call.
                return new DateFormatterAdapter(dateTimeFormatter);
            case 4:
                SettingsHolder settingsHolder = (SettingsHolder) provider.get();
                NetworkModule provideApiUrlInterceptor = (NetworkModule) obj;
                provideApiUrlInterceptor.getClass();
                NullChecks.checkNotNullParameter("getCurrentEndpointUseCase", settingsHolder);
                return new ApiUrlInterceptor(settingsHolder);
            case 5:
                SettingsStore settingsStore = (SettingsStore) provider.get();
                ColorSpaceUtils versionHolder = (ColorSpaceUtils) obj;
                versionHolder.getClass();
                NullChecks.checkNotNullParameter("preferencesAdapter", settingsStore);
                return new VersionStore(settingsStore);
            case 6:
                ConfigurableBannerSource useCase = (ConfigurableBannerSource) provider.get();
                AnxietyTestDataModule dataModule = (AnxietyTestDataModule) obj;
                dataModule.getClass();
                NullChecks.checkNotNullParameter("gateway", useCase);
                return new ConfigurableBannerGetUseCase(useCase);
            case 7:
                PinAuthRepository dashboardGateway = (PinAuthRepository) provider.get();
                AnimatorListener animatorListener = (AnimatorListener) obj;
                animatorListener.getClass();
                NullChecks.checkNotNullParameter("dashboardGateway", dashboardGateway);
                return new DashboardGatewayHolder(dashboardGateway);
            // Covers index 8 and every index outside 0 to 7; for example, caseIndex 12 also
            // returns a ReferenceHolder.
            default:
                RecordsRepository element = (RecordsRepository) provider.get();
                ((PediatricsGrowthListModule) obj).getClass();
                NullChecks.checkNotNullParameter("gateway", element);
                return new ReferenceHolder(element);
        }
    }
}
