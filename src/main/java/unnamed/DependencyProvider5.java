/*
 * Acts as a single provider that serves one of twelve different dependencies, chosen by the index
 * fixed at construction. Each call to get() casts the stored module object to the type its branch
 * expects and pulls one input from the wrapped provider. It then null-checks that input and does
 * one of three things: returns the input itself, wraps it in a new object, or derives a value from
 * it. Nothing is cached here, so every get() fetches a fresh input and, in most branches, builds a
 * new result.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.common.di.data.NetworkModule;
import ru.syrivel.lk.data.common.initialization.system.room.ScandinaviaRoomDatabase;
import ru.syrivel.lk.data.configurablebanner.api.services.ConfigurableBannerApiService;
import ru.syrivel.lk.examinations.list.di.ExaminationsListModule;
import ru.syrivel.lk.recommendations.general.screen.view.GeneralRecommendationArguments;
import ru.syrivel.lk.recommendations.general.vaccination.di.GeneralRecommendationVaccinationModule$provideArgs$$inlined$getArgs$1;
import ru.syrivel.lk.recommendations.general.vaccination.view.GeneralRecommendationVaccinationFragment;

public final class DependencyProvider5 implements rkXoThSWNz9VS {

    /**
     * Selects the branch in get(). Values 0 to 10 pick specific cases, and every other value,
     * including negatives, falls through to the default branch.
     */
    public final int index;
    /**
     * The module object for the chosen branch. Each branch casts it to a different type, so
     * pairing an index with the wrong module throws ClassCastException.
     */
    public final Object target;
    /**
     * Supplies the one input each branch needs. Its get() is called on every call to this
     * provider's get().
     */
    public final Provider2 provider;

    public DependencyProvider5(Object injectTarget, Provider2 provider, int index) {
        this.index = index;
        this.target = injectTarget;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int i = this.index;
        Provider2 provider0 = this.provider;
        Object provider = this.target;
        switch (i) {
            case 0: {
                ChatModule instance = (ChatModule) provider;
                EventRelay bus = (EventRelay) provider0.get();
                // Calling getClass() dereferences the module, so a null target throws
                // NullPointerException before the input is checked. The module is otherwise unused
                // in this branch.
                instance.getClass();
                NullChecks.checkNotNullParameter("chatEventBus", bus);
                // The event bus is handed back unchanged after the check; case 10 does the same
                // with its launcher.
                return bus;
            }
            case 1: {
                ChatModule instance = (ChatModule) provider;
                ZwBUB4nXjFaBunbGwu retrofit = (ZwBUB4nXjFaBunbGwu) provider0.get();
                // The retrofit value, the module and the interface class go to
                // ServiceFactory.fetchTyped. Its result then passes through ProvisionChecks before
                // being returned.
                ConfigurableBannerApiService service = (ConfigurableBannerApiService) ServiceFactory.fetchTyped(instance,
                        "retrofit", retrofit, ConfigurableBannerApiService.class);

                ProvisionChecks.checkProvidesNonNull(service);

                return service;
            }
            case 2: {
                DownloadModule instance = (DownloadModule) provider;
                ChatListenerRef getCurrentEndpointUseCase = (ChatListenerRef) provider0.get();
                instance.getClass();
                NullChecks.checkNotNullParameter("getCurrentEndpointUseCase", getCurrentEndpointUseCase);
                return new BannerImageUrlBuilder(getCurrentEndpointUseCase);
            }
            case 3: {
                DownloadModule instance = (DownloadModule) provider;
                Toggle storage = (Toggle) provider0.get();
                instance.getClass();
                NullChecks.checkNotNullParameter("storage", storage);
                return new CompletableSourceProvider(storage);
            }
            case 4: {
                ResourcesComponent instance = (ResourcesComponent) provider;
                ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter) provider0.get();
                instance.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
                return new AppointmentDiscountMapper(errorBodyConverter);
            }
            case 5: {
                NetworkModule instance = (NetworkModule) provider;
                ZwBUB4nXjFaBunbGwu retrofit = (ZwBUB4nXjFaBunbGwu) provider0.get();
                instance.getClass();
                NullChecks.checkNotNullParameter("retrofit", retrofit);
                return new ErrorBodyConverter(retrofit);
            }
            case 6: {
                ComponentHolder instance = (ComponentHolder) provider;
                ScandinaviaRoomDatabase room0 = (ScandinaviaRoomDatabase) provider0.get();
                instance.getClass();
                NullChecks.checkNotNullParameter("room", room0);
                ScandinaviaRoomDatabase room = (ScandinaviaRoomDatabase) (room0);

                // The cache DAO is taken from the Room database instance rather than built here.
                BaseObservableSource cacheDao = room.getCacheDao();

                ProvisionChecks.checkProvidesNonNull(cacheDao);

                return cacheDao;
            }
            case 7: {
                DashboardModule instance = (DashboardModule) provider;
                RecommendedTestsRepository generalRecommendationGateway = (RecommendedTestsRepository) provider0.get();
                instance.getClass();
                NullChecks.checkNotNullParameter("generalRecommendationGateway", generalRecommendationGateway);
                return new SettingsHolder2(generalRecommendationGateway);
            }
            case 8: {
                ViewReflector instance = (ViewReflector) provider;
                EcoStepSource gateway = (EcoStepSource) provider0.get();
                instance.getClass();
                NullChecks.checkNotNullParameter("gateway", gateway);
                return new GatewayUseCase(gateway);
            }
            case 9: {
                ExaminationsListModule instance = (ExaminationsListModule) provider;
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) provider0.get();
                instance.getClass();
                NullChecks.checkNotNullParameter("dateTimeFormatter", dateTimeFormatter);
                return new ScheduleFormatters(dateTimeFormatter);
            }
            case 10: {
                AppointmentKind instance = (AppointmentKind) provider;
                SberPayLauncher sberManager = (SberPayLauncher) provider0.get();
                instance.getClass();
                NullChecks.checkNotNullParameter("sberManager", sberManager);
                return sberManager;
            }
            default: {
                ThemeColors instance = (ThemeColors) provider;
                GeneralRecommendationVaccinationFragment fragment = (GeneralRecommendationVaccinationFragment) provider0.get();
                instance.getClass();
                NullChecks.checkNotNullParameter("fragment", fragment);
                // A new Lazy is created on each call and read at once, so no other thread can
                // reach it under NONE mode, and the arguments are resolved once per get(). The
                // fragment is passed as both constructor arguments.
                Lazy args$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE
                        , new GeneralRecommendationVaccinationModule$provideArgs$$inlined$getArgs$1(fragment, fragment));
                // Reading the value runs the argument lookup against the fragment. The result is
                // cast and handed to ProvisionChecks before return.
                GeneralRecommendationArguments requireNotNull = (GeneralRecommendationArguments) args$delegate.getValue();

                ProvisionChecks.checkProvidesNonNull(requireNotNull);

                return requireNotNull;
            }
        }
    }
}
