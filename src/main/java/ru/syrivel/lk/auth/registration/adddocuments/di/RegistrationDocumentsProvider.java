/*
 * Builds one of three dependency objects on demand, chosen by an int fixed at construction: 0
 * gives a RegistrationTextViewModel scoped to a fragment, 1 gives a DashboardMapper, and any other
 * value gives a FeatureTogglesRepository. Each branch casts the stored payload to its own module
 * type and pulls three dependencies from the Provider3 fields in a fixed order. It null-checks
 * those dependencies and then builds the result.
 */
package ru.syrivel.lk.auth.registration.adddocuments.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsSuccessFragment;
import ru.syrivel.lk.data.featuretoggles.api.service.FeatureTogglesApiService;
import ru.syrivel.lk.domain.apptext.AppTextSource;

import unnamed.AppointmentHelpers;
import unnamed.ReflectionFactoryHolder;
import unnamed.ServiceProxyFactory;
import unnamed.CoreUtils;
import unnamed.DashboardMapper;
import unnamed.FeatureFlagsMapper;
import unnamed.ParameterChecks;
import unnamed.CommonUtils2;
import unnamed.ViewModelFactory;
import unnamed.FeatureTogglesRepository;
import unnamed.ViewHelpers;
import unnamed.DateTimeFormatter2;
import unnamed.AppointmentSourceProvider;
import unnamed.FeatureTogglesStore;
import unnamed.RegistrationTextViewModel;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ViewModelFactoryBuilder;
import unnamed.TriggerValuesKt;

public final class RegistrationDocumentsProvider
        implements Provider2 {
    /**
     * 0 and 1 have their own branches; every other value, negatives included, falls to the default
     * branch.
     */
    public final int caseIndex;

    /**
     * Slots are stored as given; what each must hold depends on cntxt, and a mismatch surfaces
     * only in get() as a ClassCastException.
     */
    public RegistrationDocumentsProvider(Object object, Provider3 a, Provider3 b, Provider3 c, int cntxt) {
        this.caseIndex = cntxt;
        this.payload_case0 = object;
        this.firstProvider_case0 = a;
        this.secondProvider_case0 = b;
        this.thirdProvider_case0 = c;
    }

    /**
     * Used by all three branches despite the suffix, cast to ViewHelpers, CommonUtils2 or
     * CoreUtils depending on caseIndex.
     */
    public final Object payload_case0;
    /**
     * The providers are queried again on every get() call rather than once here.
     */
    public final Provider3 firstProvider_case0;
    public final Provider3 secondProvider_case0;
    public final Provider3 thirdProvider_case0;

    // caseIndex selects which of the three dependencies this provider builds
    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0: {
                ViewHelpers vh = (ViewHelpers) this.payload_case0;
                // Slot order matters: first is the fragment, second the text source, third the
                // appointment source.
                RegistrationDocumentsSuccessFragment fragment = (RegistrationDocumentsSuccessFragment) this.firstProvider_case0.get();
                AppTextSource appTextSource = (AppTextSource) this.secondProvider_case0.get();
                AppointmentSourceProvider appointmentSourceProvider = (AppointmentSourceProvider) this.thirdProvider_case0.get();

                // Throws NullPointerException when the payload is null; the module object is
                // otherwise unused.
                vh.getClass();

                ParameterChecks.checkNotNull("fragment", fragment);
                ParameterChecks.checkNotNull("getRegistrationTextUseCase", appTextSource);
                ParameterChecks.checkNotNull("schedulers", appointmentSourceProvider);

                // The initializer captures both dependencies and is run only when the fragment's
                // store lacks this view model.
                RegistrationSuccessModuleProvideViewModel1 function = new RegistrationSuccessModuleProvideViewModel1(appTextSource, appointmentSourceProvider);
                ViewModelFactoryBuilder factory  = new ViewModelFactoryBuilder();
                // Keyed by the same class requested below, so the factory can create it.
                factory.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(RegistrationTextViewModel.class), function);
                ViewModelFactory viewModelFactory = factory.build();
                // The fragment acts as the ViewModelStoreOwner, so repeated get() calls for one
                // fragment return the same stored view model.
                ViewModelProvider provider = new ViewModelProvider(fragment, viewModelFactory);
                RegistrationTextViewModel result = provider.get(RegistrationTextViewModel.class);
                AppointmentHelpers.checkProvidesNonNull(result);

                return result;
            }
            case 1: {
                CommonUtils2 commonUtils2 = (CommonUtils2) this.payload_case0;
                ServiceProxyFactory serviceProxyFactory = (ServiceProxyFactory) this.firstProvider_case0.get();
                TriggerValuesKt triggerValuesKt = (TriggerValuesKt) this.secondProvider_case0.get();
                DateTimeFormatter2 dt = (DateTimeFormatter2) this.thirdProvider_case0.get();

                commonUtils2.getClass();

                ParameterChecks.checkNotNull("errorBodyConverter", serviceProxyFactory);
                ParameterChecks.checkNotNull("surveyTriggerResponseMapper", triggerValuesKt);
                ParameterChecks.checkNotNull("doctorPhotoUrlResolver", dt);

                // No caching: every call in this branch returns a fresh mapper.
                return new DashboardMapper(serviceProxyFactory, triggerValuesKt, dt);
            }
            default: {
                CoreUtils coreUtils = (CoreUtils) this.payload_case0;
                FeatureTogglesApiService featureTogglesApiService = (FeatureTogglesApiService) this.firstProvider_case0.get();
                FeatureFlagsMapper featureFlagsMapper = (FeatureFlagsMapper) this.secondProvider_case0.get();
                FeatureTogglesStore modelStore2 = (FeatureTogglesStore) this.thirdProvider_case0.get();

                // Fails with NullPointerException on a null module before the repository is built.
                coreUtils.getClass();

                ParameterChecks.checkNotNull("apiService", featureTogglesApiService);
                ParameterChecks.checkNotNull("responseMapper", featureFlagsMapper);
                ParameterChecks.checkNotNull("storage", modelStore2);

                // Like case 1, each call constructs a new repository.
                return new FeatureTogglesRepository(featureTogglesApiService, featureFlagsMapper, modelStore2);
            }
        }
    }
}
