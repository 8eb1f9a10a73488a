/*
 * Single provider class for several Dagger bindings: the constructor fixes a module object, an
 * upstream Provider2 and an id, and each get call switches on the id. Each branch casts the module
 * and the upstream value to the types that branch expects, checks them for null, and either wraps
 * the upstream value, returns it unchanged, or builds a service or arguments object from it. A
 * mismatch between id and the types passed in shows up as a ClassCastException when get is called.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.doctors.search.view.arguments.SearchDoctorArguments;
import ru.syrivel.lk.data.chat.conversation.api.service.ChatMessagesApiService;
import ru.syrivel.lk.data.stories.api.StoriesApiService;
import ru.syrivel.lk.referrals.details.di.ReferralDetailModule;
import ru.syrivel.lk.referrals.details.di.ReferralDetailModule$provideReferralDetailArgs$$inlined$getArgs$1;
import ru.syrivel.lk.referrals.details.view.ReferralDetailFragment;
import ru.syrivel.lk.referrals.details.view.args.ReferralDetailArguments;

public final class ProviderFactory11 implements BindingProvider {
    public final int providerId;
    public final Provider2 provider;
    public final Object module;

    /**
     * The three values are fixed here, so the same instance always yields the same binding type.
     */
    public ProviderFactory11(Object module, Provider2 provider, int providerId) {

        this.providerId = providerId;
        this.module = module;
        this.provider = provider;
    }

   // The id picks which module binding this provider creates.
   @Override
   public final Object get() {

        int providerId = this.providerId;
        Provider2 provider = this.provider;
        Object module = this.module;

        switch (providerId) {
            // Only the isNewPatient flag of the search arguments reaches the new EmptySearchState.
            case 0: {
                FormatHelper helper = (FormatHelper) module;
                SearchDoctorArguments args = (SearchDoctorArguments) provider.get();
                // getClass here serves only to throw if the module is null; the same pattern
                // recurs in each branch.
                helper.getClass();
                NullChecks.checkNotNullParameter("args", args);
                return new EmptySearchState(args.isNewPatient);
            }

            case 1: {
                FormatHelper helper = (FormatHelper) module;
                ResourcesManager manager = (ResourcesManager) provider.get();
                helper.getClass();
                NullChecks.checkNotNullParameter("resourcesManager", manager);
                return new ResourcesHolder(manager);
            }

            case 2: {
                EventOwner owner = (EventOwner) module;
                EventRelay eventRelay = (EventRelay) provider.get();
                owner.getClass();
                NullChecks.checkNotNullParameter("chatEventBus", eventRelay);
                // The relay is returned unchanged; this branch adds only the null checks.
                return eventRelay;
            }

            case 3: {
                // The HttpClient from upstream is passed to RetrofitFactory under the name
                // "retrofit" to create the chat messages API service.
                ChatMessagesApiService service =
                        (ChatMessagesApiService) RetrofitFactory.fetchTyped((EventOwner) module,
                                "retrofit", (HttpClient) provider.get(), ChatMessagesApiService.class);
                // A null result fails here rather than being handed to whatever injects the
                // service.
                ComponentRegistry.checkProvidesNonNull(service);
                return service;
            }

            case 4: {
                DownloadModule download = (DownloadModule) module;
                ChatListenerRef listenerRef = (ChatListenerRef) provider.get();
                download.getClass();
                NullChecks.checkNotNullParameter("getCurrentEndpointUseCase", listenerRef);
                return new ListenerHolder(listenerRef);
            }

            case 5: {
                ResourcesOwner owner = (ResourcesOwner) module;
                Repository repository = (Repository) provider.get();
                owner.getClass();
                NullChecks.checkNotNullParameter("gateway", repository);
                return new ApiResultHolder(repository);
            }

            case 6: {
                ViewReflector reflector = (ViewReflector) module;
                EcoStepSource source = (EcoStepSource) provider.get();
                reflector.getClass();
                NullChecks.checkNotNullParameter("gateway", source);
                return new EcoStepHolder(source);
            }

            case 7: {
                ComponentRegistry registry = (ComponentRegistry) module;
                HttpClient client = (HttpClient) provider.get();
                registry.getClass();
                NullChecks.checkNotNullParameter("retrofit", client);
                // The stories API service comes straight from the client's createService.
                StoriesApiService service = client.createService(StoriesApiService.class);
                ComponentRegistry.checkProvidesNonNull(service);
                return service;
            }

            case 8: {
                AppointmentKind kind = (AppointmentKind) module;
                AnxietyTestGateway gateway = (AnxietyTestGateway) provider.get();
                kind.getClass();
                NullChecks.checkNotNullParameter("paymentsGateway", gateway);
                return new PaymentsGatewayHolder(gateway);
            }

            // Same upstream gateway type as branch 8, wrapped in PayloadHolder4 instead of
            // PaymentsGatewayHolder.
            case 9: {
                CommonHelpers helpers = (CommonHelpers) module;
                AnxietyTestGateway gateway = (AnxietyTestGateway) provider.get();
                helpers.getClass();
                NullChecks.checkNotNullParameter("paymentsGateway", gateway);
                return new PayloadHolder4(gateway);
            }

            // Any id outside 0 to 9, including negative ones, lands here.
            default: {
                ReferralDetailModule referralModule = (ReferralDetailModule) module;
                ReferralDetailFragment fragment = (ReferralDetailFragment) provider.get();
                referralModule.getClass();
                NullChecks.checkNotNullParameter("fragment", fragment);
                // The lazy value is read at once, so the unsynchronized NONE mode only builds the
                // arguments from the fragment a single time per get.
                ReferralDetailArguments args = (ReferralDetailArguments)
                        LazyKt.lazy(LazyThreadSafetyMode.NONE,
                                new ReferralDetailModule$provideReferralDetailArgs$$inlined$getArgs$1(fragment, fragment)
                        ).getValue();
                ComponentRegistry.checkProvidesNonNull(args);
                return args;
            }
        }
    }
}
