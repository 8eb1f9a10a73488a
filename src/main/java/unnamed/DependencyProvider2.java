/*
 * Builds one of ten dependencies, picked by caseIndex, from a module object held in instance and a
 * single input taken from factory. get() asks factory for a fresh input and casts the module and
 * the input to the types that case expects. It then rejects nulls and either constructs a use
 * case, source or holder around the input or pulls a value out of it. All fields are final, so a
 * given provider keeps running the same recipe.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.analyzes.detail.arguments.AnalysisDetailArguments;
import ru.syrivel.lk.analyzes.detail.di.AnalysisDetailModule$provideAnalysisArgs$$inlined$getArgs$1;
import ru.syrivel.lk.analyzes.detail.view.AnalysisDetailFragment;
import ru.syrivel.lk.appointments.search.di.AppointmentsSearchModule;
import ru.syrivel.lk.auth.support.di.SupportLoginModule;
import ru.syrivel.lk.data.common.initialization.system.room.ScandinaviaRoomDatabase;
import ru.syrivel.lk.data.manzana.api.services.LoyaltyProgramApiService;

public final class DependencyProvider2 implements Provider2 {
    /**
     * Selects the recipe in get(): 0 to 8 pick a specific case, and every other value, negatives
     * included, falls through to the default case.
     */
    public final int caseIndex;
    /**
     * The module object for the chosen case; if it has the wrong type, the cast in get() throws
     * ClassCastException.
     */
    public final Object instance;
    /**
     * Queried on every get() call, so each call obtains its input anew instead of reusing an
     * earlier one.
     */
    public final Provider3 factory;

    public DependencyProvider2(Object instance, Provider3 factory, int caseIndex) {
        this.caseIndex = caseIndex;
        this.instance = instance;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        int i = this.caseIndex;
        Provider3 provider = this.factory;
        Object obj = this.instance;
        // Each case builds the dependency of one module from the provided value.
        switch (i) {
            case 0: {
                ViewHelpers module = (ViewHelpers) obj;
                AnalysisDetailFragment fragment = (AnalysisDetailFragment) provider.get();
                // Calling getClass() throws NullPointerException when instance is null, before
                // anything is built; the same check recurs in the constructing cases below, while
                // the module itself goes unused in this case.
                module.getClass();
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // The lazy uses LazyThreadSafetyMode.NONE and is read at once, so it only runs the
                // argument reader against the fragment a single time without locking.
                AnalysisDetailArguments value = (AnalysisDetailArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE,
                        new AnalysisDetailModule$provideAnalysisArgs$$inlined$getArgs$1(fragment, fragment)).getValue();
                // Unlike the constructing cases, this value comes from a call rather than a
                // constructor, so it is passed to checkProvidesNonNull before it is returned.
                AppointmentHelpers.checkProvidesNonNull(value);
                return value;
            }
            case 1: {
                CollectionArrays module = (CollectionArrays) obj;
                SettingsStore preferencesAdapter = (SettingsStore) provider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(preferencesAdapter, "preferencesAdapter");
                return new OnboardingBannerSource(preferencesAdapter);
            }
            case 2: {
                AppointmentsSearchModule module = (AppointmentsSearchModule) obj;
                TextFormatter dateTimeBuilder = (TextFormatter) provider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(dateTimeBuilder, "dateTimeBuilder");
                return new StateHolder8(dateTimeBuilder);
            }
            case 3: {
                SupportLoginModule module = (SupportLoginModule) obj;
                LoyaltyService supportLoginGateway = (LoyaltyService) provider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(supportLoginGateway, "supportLoginGateway");
                return new SupportLoginUseCase(supportLoginGateway);
            }
            case 4: {
                LoyaltyApiModule module = (LoyaltyApiModule) obj;
                // The module, the literal "retrofit", the factory input and the service interface
                // class are passed to fetchTyped, and its result is cast to
                // LoyaltyProgramApiService.
                LoyaltyProgramApiService service = (LoyaltyProgramApiService) EhrIdFilter.fetchTyped(module, "retrofit",
                        (ZwBUB4nXjFaBunbGwu) provider.get(), LoyaltyProgramApiService.class);
                AppointmentHelpers.checkProvidesNonNull(service);
                return service;
            }
            case 5: {
                CoreUtils module = (CoreUtils) obj;
                Marker8 storage = (Marker8) provider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(storage, "storage");
                return new NoOpLifecycleListener(storage);
            }
            case 6: {
                ColorSpaceUtils module = (ColorSpaceUtils) obj;
                ScandinaviaRoomDatabase database = (ScandinaviaRoomDatabase) provider.get();
                module.getClass();
                // The label "room" differs from the local name and is what a null-check failure
                // reports.
                Intrinsics.checkNotNullParameter(database, "room");
                // The repository is obtained from the database rather than constructed here, so
                // what get() returns is whatever messageRepository() yields for that database.
                MessageRepository repository = database.messageRepository();
                AppointmentHelpers.checkProvidesNonNull(repository);
                return repository;
            }
            case 7: {
                FragmentNavUtils module = (FragmentNavUtils) obj;
                AppointmentScheduler gateway = (AppointmentScheduler) provider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(gateway, "gateway");
                return new ValueHolder11(gateway);
            }
            case 8: {
                BannerMapper module = (BannerMapper) obj;
                ReferralsListGateway referralsListGateway = (ReferralsListGateway) provider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(referralsListGateway, "referralsListGateway");
                return new GetReferralsUseCases(referralsListGateway);
            }
            // Because this is the default branch, an unexpected caseIndex yields a SummaryUseCase,
            // or a ClassCastException if instance is not a CommonHelpers.
            default: {
                CommonHelpers module = (CommonHelpers) obj;
                SummaryAttachmentRepository summaryGateway = (SummaryAttachmentRepository) provider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(summaryGateway, "summaryGateway");
                return new SummaryUseCase(summaryGateway);
            }
        }
    }
}
