/*
 * Produces one of nine dependencies on each get() call, choosing the branch by switchId. Each
 * branch casts the stored module to its expected type and pulls one input from the wrapped
 * provider. It then null-checks that input and returns a value derived from it. Every branch
 * except case 1 constructs a new object on each call. Case 1 hands back the provider's own value.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.common.di.data.NetworkModule;
import ru.syrivel.lk.data.payments.api.services.DepositApiService;
import ru.syrivel.lk.examinations.list.di.ExaminationsListModule;

/**
 * Provider that builds the dependency selected by {@code switchId} from its module and the wrapped provider.
 */
public final class ModuleSwitchingProvider implements InstanceProvider {
    /**
     * Values 0 to 7 select a fixed branch. Any other value, such as 8 or -1, falls to the default
     * branch, which builds DecisionsStorage.
     */
    public final int switchId;

    public final Object module;
    /**
     * Called exactly once per get() call, in whichever branch runs.
     */
    public final DependencyProvider provider;

    public ModuleSwitchingProvider(Object module, DependencyProvider provider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0: {
                FormatHelper formatHelper = (FormatHelper) this.module;
                Context context = (Context) this.provider.get();
                // Called only for its side effect: it throws NullPointerException when module is
                // null, although the module is otherwise unused.
                formatHelper.getClass();
                // A null from the provider fails here, naming the parameter, rather than inside
                // the constructor.
                Intrinsics.checkNotNullParameter(context, "context");
                return new PhoneNumberFormatter(context);
            }
            case 1: {
                RetrofitHolder retrofitHolder = (RetrofitHolder) this.module;
                CellItem eventBus = (CellItem) this.provider.get();
                retrofitHolder.getClass();
                Intrinsics.checkNotNullParameter(eventBus, "eventBus");
                // Nothing is constructed here. The provider's CellItem is returned unchanged after
                // the checks.
                return eventBus;
            }
            case 2: {
                // This branch does not null-check the module via getClass(). Instead, the module
                // goes straight to ApplicationModule.createService as a Host, with the string
                // "retrofit", the provider's value and the service class.
                DepositApiService service = (DepositApiService) ApplicationModule.createService((Host) this.module,
                        "retrofit", (ZwBUB4nXjFaBunbGwu) this.provider.get(), DepositApiService.class);
                // This is the only branch whose produced object, and not just its input, is
                // checked before being returned.
                AppointmentHelpers.checkProvidesNonNull(service);
                return service;
            }
            case 3: {
                CoreUtils coreUtils = (CoreUtils) this.module;
                Context context = (Context) this.provider.get();
                coreUtils.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                return new DownloadCompleteObserver(context);
            }
            case 4: {
                NetworkModule networkModule = (NetworkModule) this.module;
                UserAgentBuilder userAgentBuilder = (UserAgentBuilder) this.provider.get();
                networkModule.getClass();
                Intrinsics.checkNotNullParameter(userAgentBuilder, "userAgentBuilder");
                return new UserAgentProvider(userAgentBuilder);
            }
            case 5: {
                ExaminationsListModule examinationsListModule = (ExaminationsListModule) this.module;
                ExaminationsApi gateway = (ExaminationsApi) this.provider.get();
                examinationsListModule.getClass();
                Intrinsics.checkNotNullParameter(gateway, "gateway");
                return new ExaminationsRepository(gateway);
            }
            case 6: {
                AppointmentHelpers appointmentHelpers = (AppointmentHelpers) this.module;
                WebSocketFactoryCreator creator = (WebSocketFactoryCreator) this.provider.get();
                appointmentHelpers.getClass();
                Intrinsics.checkNotNullParameter(creator, "webSocketFactoryCreator");
                return new SocketConnection(creator);
            }
            case 7: {
                // Cases 3 and 7 both expect a CoreUtils module but different provider types, so
                // switchId must match the provider given at construction.
                CoreUtils coreUtils = (CoreUtils) this.module;
                RecordsRepository gateway = (RecordsRepository) this.provider.get();
                coreUtils.getClass();
                Intrinsics.checkNotNullParameter(gateway, "gateway");
                return new RecordsDatasource(gateway);
            }
            default: {
                // Reached for any switchId outside 0 to 7.
                AppHelpers appHelpers = (AppHelpers) this.module;
                DecisionsApi decisionsGateway = (DecisionsApi) this.provider.get();
                appHelpers.getClass();
                Intrinsics.checkNotNullParameter(decisionsGateway, "decisionsGateway");
                return new DecisionsStorage(decisionsGateway);
            }
        }
    }
}
