/*
 * One Provider2 whose get() switches on id to act as one of ten factories. dependencyProvider
 * supplies the single input each case needs, and it is fetched again on every call. module is read
 * only by case 1. Some cases pass the dependency with its name to Intrinsics.checkNotNullParameter
 * and then wrap or return it. Other cases pass the built result to
 * AppointmentHelpers.checkProvidesNonNull. Cases 0, 3, 6 and 7 build a new object on each call.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.doctors.all.view.adapter.builder.AllDoctorsCellsBuilder;
import ru.syrivel.lk.data.auth.registration.esia.api.services.EsiaApiService;
import ru.syrivel.lk.decisions.details.arguments.DecisionDetailArguments;
import ru.syrivel.lk.decisions.details.di.DecisionDetailModule$provideDecisionArgs$$inlined$getArgs$1;
import ru.syrivel.lk.decisions.details.view.DecisionDetailFragment;
import ru.syrivel.lk.departments.info.argument.DepartmentInfoArguments;
import ru.syrivel.lk.departments.info.di.DepartmentInfoModule$provideDepartmentArgs$$inlined$getArgs$1;
import ru.syrivel.lk.departments.info.view.DepartmentInfoFragment;
import ru.syrivel.lk.domain.manzana.usecases.LoyaltyFlagSingleFactory;
import ru.syrivel.lk.summary.attachment.preview.di.SummaryAttachmentPreviewModule;
import ru.syrivel.lk.summary.attachment.preview.view.SummaryAttachmentPreviewImageFragment;

import kotlin.LazyKt;

public final class ModuleProvider2 implements Provider2 {
    /**
     * Selects the branch: 0 to 8 are explicit, and every other value takes the default branch.
     */
    public final int id;
    public final Object module;
    public final Provider3 dependencyProvider;

    /**
     * Parameter order (module, provider, id) differs from field order, so callers must pass the id
     * last.
     */
    public ModuleProvider2(Object obj, Provider3 provider3, int i) {
        this.id = i;
        this.module = obj;
        this.dependencyProvider = provider3;
    }

    @Override
    public final Object get() {
        Object obj = this.module;
        Provider3 provider3 = this.dependencyProvider;
        switch (this.id) {
            case 0: {
                AppointmentTypeChecker phoneBannerCondition = (AppointmentTypeChecker) provider3.get();
                Intrinsics.checkNotNullParameter("phoneBannerCondition", (Object) phoneBannerCondition);
                return new AllDoctorsCellsBuilder(phoneBannerCondition);
            }
            case 1: {
                // Passes the module, the name "retrofit", the Retrofit from the provider and the
                // service interface to ApiServiceFactory.create.
                EsiaApiService service = (EsiaApiService) ApiServiceFactory.create((ModuleProvider4) obj,
                        "retrofit", (Retrofit) provider3.get(), EsiaApiService.class);
                AppointmentHelpers.checkProvidesNonNull(service);
                return service;
            }
            case 2: {
                StorageSystem storageSystem = (StorageSystem) provider3.get();
                Intrinsics.checkNotNullParameter("storageSystem", (Object) storageSystem);
                // Returns the storage's settingsStore field, not the storage itself.
                SettingsStore settingStore = storageSystem.settingsStore;
                AppointmentHelpers.checkProvidesNonNull(settingStore);
                return settingStore;
            }
            case 3: {
                CounterSource gateway = (CounterSource) provider3.get();
                Intrinsics.checkNotNullParameter("gateway", (Object) gateway);
                return new ServiceWrapper(gateway);
            }
            case 4: {
                DecisionDetailFragment fragment = (DecisionDetailFragment) provider3.get();
                Intrinsics.checkNotNullParameter("fragment", (Object) fragment);
                // The lazy value is read at once, so NONE mode needs no locking; the lazy wrapper
                // only defers reading the arguments to this line.
                DecisionDetailArguments arguments = (DecisionDetailArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE,
                        new DecisionDetailModule$provideDecisionArgs$$inlined$getArgs$1(fragment, fragment))
                        .getValue();
                AppointmentHelpers.checkProvidesNonNull(arguments);
                return arguments;
            }
            case 5: {
                DepartmentInfoFragment fragment = (DepartmentInfoFragment) provider3.get();
                Intrinsics.checkNotNullParameter("fragment", (Object) fragment);
                // Same immediate lazy read as case 4, for the department arguments.
                DepartmentInfoArguments arguments = (DepartmentInfoArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE,
                        new DepartmentInfoModule$provideDepartmentArgs$$inlined$getArgs$1(fragment, fragment))
                        .getValue();
                AppointmentHelpers.checkProvidesNonNull(arguments);
                return arguments;
            }
            case 6: {
                FeatureTogglesHolder featureTogglesUseCase = (FeatureTogglesHolder) provider3.get();
                Intrinsics.checkNotNullParameter("featureTogglesUseCase", (Object) featureTogglesUseCase);
                return new LoyaltyFlagSingleFactory(featureTogglesUseCase);
            }
            case 7: {
                ConfigProvider gateway = (ConfigProvider) provider3.get();
                Intrinsics.checkNotNullParameter("gateway", (Object) gateway);
                return new WrappedModel(gateway);
            }
            case 8: {
                SummaryAttachmentPreviewImageFragment fragment = (SummaryAttachmentPreviewImageFragment) provider3.get();
                // Here the fragment goes straight to provideViewModel, and only the resulting view
                // model is checked.
                AttachmentPreviewModel viewModel = SummaryAttachmentPreviewModule.provideViewModel(fragment);
                AppointmentHelpers.checkProvidesNonNull(viewModel);
                return viewModel;
            }
            // Returns the gateway itself, unchanged, for id 9 or any id not matched above.
            default: {
                ManzanaGateway gateway = (ManzanaGateway) provider3.get();
                Intrinsics.checkNotNullParameter("gateway", (Object) gateway);
                return gateway;
            }
        }
    }
}
