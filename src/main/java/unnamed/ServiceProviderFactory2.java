/*
 * A single provider class serves seven different dependencies, chosen by the id fixed at
 * construction. Each get() casts receiver to the module type for that id and pulls one dependency
 * from provider. Ids 0–2 and 4–5 null-check that dependency and return a newly built object on
 * every call. Id 3 and the default case route their result through
 * ComponentRegistry.checkProvidesNonNull before returning it. Nothing is cached, so provider.get()
 * runs again on each call.
 */
package unnamed;

import android.content.Context;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments;
import ru.syrivel.lk.data.postcovid.gateways.PostcovidGatewayImpl;
import ru.syrivel.lk.data.referrals.achievements.api.service.ReferralAchievementsApiService;
import ru.syrivel.lk.pincode.create.di.CreatePinCodeModule$providePinCodeArgs$$inlined$getArgs$1;
import ru.syrivel.lk.pincode.create.view.CreatePinCodeArguments;
import ru.syrivel.lk.pincode.create.view.CreatePinCodeFragment;

public final class ServiceProviderFactory2 implements InstanceProvider {
    /**
     * Only 0 to 5 have their own case. Any other value, negative or too large, falls to the
     * default pin-code branch and casts receiver and provider's value to its types.
     */
    public final int id;
    public final Object receiver;
    public final DependencyProvider provider;


    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                // module.getClass() has no other use here. Calling it on a null receiver throws
                // NullPointerException before any object is built, and the same holds in cases 1,
                // 2, 4, 5 and default.
                OptionalDecisionMapper module = (OptionalDecisionMapper) receiver;
                AppointmentTypeStepArguments arguments = (AppointmentTypeStepArguments) provider.get();
                module.getClass();
                NullChecks.checkNotNullParameter("args", arguments);
                return new AppointmentTypeViewOutput(new AppointmentTypeInput(arguments.params));
            }
            case 1: {
                WorkerModule module = (WorkerModule) receiver;
                Context context = (Context) provider.get();
                module.getClass();
                NullChecks.checkNotNullParameter("context", context);
                return new TokenUpdateWorkerFactory(context);
            }
            case 2: {
                GatewayModule module = (GatewayModule) receiver;
                GooglePayEventProducer googlePayEventProducer = (GooglePayEventProducer) provider.get();
                module.getClass();
                NullChecks.checkNotNullParameter("googlePayEventProducer", googlePayEventProducer);
                return new GooglePayEventReferenceHolder(googlePayEventProducer);
            }
            case 3: {
                // Unlike the other cases, the receiver itself is handed to RetrofitFactory as a
                // ServiceHost, together with the name "retrofit", the HttpClient from provider and
                // the service interface class.
                ReferralAchievementsApiService service = (ReferralAchievementsApiService) RetrofitFactory.fetchTyped((ServiceHost) receiver, "retrofit", (HttpClient) provider.get(), ReferralAchievementsApiService.class);
                ComponentRegistry.checkProvidesNonNull(service);
                return service;
            }
            case 4: {
                DownloadModule module = (DownloadModule) receiver;
                PreferencesStore preferences = (PreferencesStore) provider.get();
                module.getClass();
                NullChecks.checkNotNullParameter("preferences", preferences);
                return new PostcovidGatewayImpl(preferences);
            }
            case 5: {
                ResourcesComponent module = (ResourcesComponent) receiver;
                ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter) provider.get();
                module.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
                return new ResultErrorMapper(errorBodyConverter);
            }
            default: {
                CreatePinCodeArgsModule module = (CreatePinCodeArgsModule) receiver;
                CreatePinCodeFragment fragment = (CreatePinCodeFragment) provider.get();
                module.getClass();
                NullChecks.checkNotNullParameter("fragment", fragment);
                // Reads the fragment's arguments through an unsynchronized lazy delegate
                CreatePinCodeArguments value = (CreatePinCodeArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE,
                        new CreatePinCodeModule$providePinCodeArgs$$inlined$getArgs$1(fragment, fragment))
                        .getValue();
                // The lazily read arguments are checked before being returned, so the caller never
                // gets a null CreatePinCodeArguments through this path.
                ComponentRegistry.checkProvidesNonNull(value);
                return value;
            }
        }
    }

    /**
     * The parameter order (receiver, provider, id) differs from the field order, so callers must
     * pass the id last.
     */
    public ServiceProviderFactory2(final Object receiver, final DependencyProvider provider, final int id) {
        this.id = id;
        this.receiver = receiver;
        this.provider = provider;
    }
}
