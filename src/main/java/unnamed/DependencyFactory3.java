/*
 * A single provider class that builds one of eight dependencies, selected by the id given at
 * construction. Each branch casts the module object and the upstream provider's result to the
 * types that branch needs. Calling getClass on the module acts as a null check, and a null
 * upstream result fails its named check. If the id and module type do not match, get throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import ru.syrivel.lk.common.di.data.NetworkModule;
import ru.syrivel.lk.common.fingerprint.observer.FingerprintAvailabilityObserverImpl;
import ru.syrivel.lk.data.decisions.api.services.DecisionsApiService;

public final class DependencyFactory3 implements Provider2 {

    /**
     * Ids 0 to 6 pick the numbered cases, and any other value, negative ones included, falls to
     * default.
     */
    public final int id;
    /**
     * Its runtime type must match the branch chosen by id.
     */
    public final Object module;
    /**
     * get is called once on each call to this get, so the upstream provider is consulted again
     * every time.
     */
    public final Provider3 provider;

    public DependencyFactory3(Object obj, Provider3 provider1, int i) {
        id = i;
        module = obj;
        provider = provider1;
    }

    @Override
    public final Object get() {
        int i = id;
        Provider3 provider1 = provider;
        Object module_obj = module;
        switch (i) {
        // Applies to every id outside 0 through 6, for example 7 or -1, and builds a
        // RepositoryHolder over a RecordsRepository.
        default: {
            CoreUtils coreUtils = (CoreUtils)module_obj;
            RecordsRepository gateway = (RecordsRepository)provider1.get();
            // Its only effect is a NullPointerException when the module is null; the module is not
            // used otherwise.
            coreUtils.getClass();
            ParameterChecks.checkNotNull("gateway", gateway);
            return new RepositoryHolder(gateway);
        }

        case 0: {
            OptionalDecisionMapper mapper = (OptionalDecisionMapper)module_obj;
            Context context = (Context)provider1.get();
            mapper.getClass();
            ParameterChecks.checkNotNull("context", context);
            return new MediaStoreSaver(context);
        }

        case 1: {
            FingerprintAvailabilityProvider availabilityProvider = (FingerprintAvailabilityProvider)module_obj;
            FingerprintFlowFactory fingerprintManager = (FingerprintFlowFactory)provider1.get();
            availabilityProvider.getClass();
            ParameterChecks.checkNotNull("fingerprintManager", fingerprintManager);
            return new FingerprintAvailabilityObserverImpl(fingerprintManager);
        }

        case 2: {
            // Unlike the other branches, this one returns what ApiServiceFactory creates for
            // DecisionsApiService from the upstream Retrofit client instead of calling a
            // constructor here.
            DecisionsApiService service = (DecisionsApiService)ApiServiceFactory.create((ValueMapHolder)module_obj,
                    "retrofit", (RetrofitClient)provider1.get(), DecisionsApiService.class);
            // Rejects a null result before it is returned.
            AppointmentHelpers.checkProvidesNonNull(service);
            return service;
        }

        case 3: {
            RetrofitHolder holder = (RetrofitHolder)module_obj;
            ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter)provider1.get();
            holder.getClass();
            ParameterChecks.checkNotNull("errorBodyConverter", errorBodyConverter);
            return new StringConverterAdapter(errorBodyConverter);
        }

        case 4: {
            NetworkModule networkModule = (NetworkModule)module_obj;
            SignatureHeaderBuilder headerBuilder = (SignatureHeaderBuilder)provider1.get();
            networkModule.getClass();
            ParameterChecks.checkNotNull("stormWallProtectorSignatureHeaderBuilder", headerBuilder);
            return new HeaderInterceptor(headerBuilder);
        }

        case 5: {
            AppointmentHelpers helpers = (AppointmentHelpers)module_obj;
            ApiUrlBuilder apiUrlBuilder = (ApiUrlBuilder)provider1.get();
            helpers.getClass();
            ParameterChecks.checkNotNull("getFullApiUrlUseCase", apiUrlBuilder);
            return new ChatSocketUrlProvider(apiUrlBuilder);
        }

        case 6: {
            AppointmentKind appointmentKind = (AppointmentKind)module_obj;
            PaymentOrderApi gateway = (PaymentOrderApi)provider1.get();
            appointmentKind.getClass();
            ParameterChecks.checkNotNull("gateway", gateway);
            return new GetSberPayInvoiceUseCase(gateway);
        }
        }
    }
}
