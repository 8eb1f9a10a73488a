/*
 * Serves fourteen different bindings from one Provider2 class, picked by the case index fixed at
 * construction. Each get call casts the stored module object and the single Provider3 dependency
 * to the types of its case. It pulls the dependency once and usually null-checks it. Then it
 * constructs a new object, reads a fragment's arguments or obtains an API service instance. The
 * class keeps no cache of its own between calls. The caller must pair each index with a module and
 * a provider of matching types, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.time.di.TimeChooseModule$provideTimeChooseArgs$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.time.view.TimeChooseFragment;
import ru.syrivel.lk.appointments.make.time.view.args.TimeChooseArguments;
import ru.syrivel.lk.common.instructiotions.bloks.di.InstructionsModule$provideInstructionsArguments$$inlined$getArgs$1;
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsArguments;
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsDialogFragment;
import ru.syrivel.lk.data.auth.password.recovery.api.services.PasswordRecoveryApiService;
import ru.syrivel.lk.data.recommendations.diagnosis.api.service.TargetAppointmentApiService;
import ru.syrivel.lk.domain.map.DepartmentsFullScreenMapInteractor;
import ru.syrivel.lk.map.di.DepartmentsFullScreenMapModule;
import ru.syrivel.lk.payments.paydialog.requestemail.di.RequestEmailForPaymentDialogModule;
import ru.syrivel.lk.payments.paydialog.requestemail.view.RequestEmailForPaymentFragment;
import ru.syrivel.lk.settings.model.builders.SettingCellsBuilder;
import ru.syrivel.lk.statecontrol.statewrongdecription.arguments.StateWrongDescriptionArguments;
import ru.syrivel.lk.statecontrol.statewrongdecription.di.StateWrongDescriptionModule$provideStateWrongReasonArgs$$inlined$getArgs$1;
import ru.syrivel.lk.statecontrol.statewrongdecription.view.StateWrongDescriptionFragment;

public final class ProviderSwitchFactory2 implements Provider2 {
    /**
     * Module object whose concrete type depends on caseIndex; apart from being passed to
     * EhrIdFilter.fetchTyped in case 2, it is only null-checked.
     */
    public final Object source;
    /**
     * Supplies the one dependency each case needs; get is called on it exactly once per get call
     * here.
     */
    public final Provider3 provider;
    /**
     * Chooses the binding: 0 to 12 have their own cases, and every other value, including
     * negatives, falls to the default.
     */
    public final int caseIndex;

    public ProviderSwitchFactory2(Object source, Provider3 provider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
        this.provider = provider;
    }

    /**
     * Copies the three fields into locals, then dispatches on the index; every branch returns, so
     * control never falls through.
     */
    @Override
    public final Object get() {
        int index = this.caseIndex;
        Provider3 dependency = this.provider;
        Object module = this.source;
        // The index selects which dependency this factory builds
        switch(index) {
        case 0:
            AppHelpers2 gatewayModule = (AppHelpers2)module;
            AppointmentsRepository2 gateway = (AppointmentsRepository2)dependency.get();
            // getClass serves only as a null check on the module, throwing NullPointerException
            // when it is null; every case except case 2 repeats this pattern.
            gatewayModule.getClass();
            // Throws if the provider returned null, before the fetcher is built; the string is the
            // parameter name reported in the error.
            Intrinsics.checkNotNullParameter(gateway, "gateway");
            return new AppointmentsFetcher(gateway);
        case 1:
            AppointmentMappers appointmentMappers = (AppointmentMappers)module;
            TimeChooseFragment timeChooseFragment = (TimeChooseFragment)dependency.get();
            appointmentMappers.getClass();
            Intrinsics.checkNotNullParameter(timeChooseFragment, "fragment");
            // The lazy wrapper is created and read at once, so its initializer runs on every get
            // call; NONE mode skips locking since the wrapper never leaves this method.
            TimeChooseArguments timeChooseArguments = (TimeChooseArguments)LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeChooseModule$provideTimeChooseArgs$$inlined$getArgs$1(timeChooseFragment, timeChooseFragment)).getValue();
            AppointmentHelpers.checkProvidesNonNull(timeChooseArguments);
            return timeChooseArguments;
        case 2:
            // Unlike the other cases, this one has no getClass or Intrinsics check; the module and
            // the retrofit object go straight to EhrIdFilter.fetchTyped along with the interface
            // class.
            PasswordRecoveryApiService passwordRecoveryService = (PasswordRecoveryApiService)EhrIdFilter.fetchTyped((NetworkModule)module, "retrofit", (ZwBUB4nXjFaBunbGwu)dependency.get(), PasswordRecoveryApiService.class);
            AppointmentHelpers.checkProvidesNonNull(passwordRecoveryService);
            return passwordRecoveryService;
        case 3:
            AnxietyTestDataModule anxietyTestDataModule = (AnxietyTestDataModule)module;
            Context locationContext = (Context)dependency.get();
            anxietyTestDataModule.getClass();
            Intrinsics.checkNotNullParameter(locationContext, "context");
            return new LocationClientHolder(locationContext);
        case 4:
            RetrofitHolder retrofitHolder = (RetrofitHolder)module;
            ServiceProxyFactory responseErrorBodyConverter = (ServiceProxyFactory)dependency.get();
            retrofitHolder.getClass();
            Intrinsics.checkNotNullParameter(responseErrorBodyConverter, "responseErrorBodyConverter");
            // A new DepartmentMapper is created on each call, so mappers are not shared between
            // DepartmentResponseMapper instances; only the converter comes from the provider.
            return new DepartmentResponseMapper(new DepartmentMapper(), responseErrorBodyConverter);
        case 5:
            ColorSpaceUtils colorSpaceUtils = (ColorSpaceUtils)module;
            SettingsStore preferencesAdapter = (SettingsStore)dependency.get();
            colorSpaceUtils.getClass();
            Intrinsics.checkNotNullParameter(preferencesAdapter, "preferencesAdapter");
            return new CollapsibleState(preferencesAdapter);
        case 6:
            AppHelpers2 instructionsModule = (AppHelpers2)module;
            InstructionsDialogFragment instructionsFragment = (InstructionsDialogFragment)dependency.get();
            instructionsModule.getClass();
            Intrinsics.checkNotNullParameter(instructionsFragment, "fragment");
            // Same one-shot lazy read as case 1, here for the instructions dialog's arguments.
            InstructionsArguments instructionsArguments = (InstructionsArguments)LazyKt.lazy(LazyThreadSafetyMode.NONE, new InstructionsModule$provideInstructionsArguments$$inlined$getArgs$1(instructionsFragment, instructionsFragment)).getValue();
            AppointmentHelpers.checkProvidesNonNull(instructionsArguments);
            return instructionsArguments;
        case 7:
            DepartmentsFullScreenMapModule mapModule = (DepartmentsFullScreenMapModule)module;
            DepartmentsFullScreenMapInteractor interactor = (DepartmentsFullScreenMapInteractor)dependency.get();
            mapModule.getClass();
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            return new LocationFragment(interactor);
        case 8:
            RequestEmailForPaymentDialogModule requestEmailModule = (RequestEmailForPaymentDialogModule)module;
            RequestEmailForPaymentFragment requestEmailFragment = (RequestEmailForPaymentFragment)dependency.get();
            requestEmailModule.getClass();
            // No Intrinsics check runs on the fragment in this case; the view model comes from a
            // static method on the module class, so the module instance itself is only
            // null-checked.
            RequestEmailForPaymentViewModel requestEmailViewModel = RequestEmailForPaymentDialogModule.provideRequestEmailForPaymentViewModel(requestEmailFragment);
            AppointmentHelpers.checkProvidesNonNull(requestEmailViewModel);
            return requestEmailViewModel;
        case 9:
            BannerMapper bannerMapper = (BannerMapper)module;
            ZwBUB4nXjFaBunbGwu retrofit = (ZwBUB4nXjFaBunbGwu)dependency.get();
            bannerMapper.getClass();
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            // Unlike case 2, the service comes from calling X3Yl47W6qeLqh on the retrofit
            // dependency directly with the interface class.
            TargetAppointmentApiService targetAppointmentService = retrofit.X3Yl47W6qeLqh(TargetAppointmentApiService.class);
            AppointmentHelpers.checkProvidesNonNull(targetAppointmentService);
            return targetAppointmentService;
        case 10:
            SpannableUtils spannableUtils = (SpannableUtils)module;
            ServiceProxyFactory errorBodyConverter = (ServiceProxyFactory)dependency.get();
            spannableUtils.getClass();
            Intrinsics.checkNotNullParameter(errorBodyConverter, "errorBodyConverter");
            return new ErrorBodyProcessor(errorBodyConverter);
        case 11:
            SettingsModuleHolder settingsModule = (SettingsModuleHolder)module;
            ResourceProvider resourcesManager = (ResourceProvider)dependency.get();
            settingsModule.getClass();
            Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
            return new SettingCellsBuilder(resourcesManager);
        case 12:
            CommonUtils2 stateWrongModule = (CommonUtils2)module;
            StateWrongDescriptionFragment stateWrongFragment = (StateWrongDescriptionFragment)dependency.get();
            stateWrongModule.getClass();
            Intrinsics.checkNotNullParameter(stateWrongFragment, "fragment");
            StateWrongDescriptionArguments stateWrongArguments = (StateWrongDescriptionArguments)LazyKt.lazy(LazyThreadSafetyMode.NONE, new StateWrongDescriptionModule$provideStateWrongReasonArgs$$inlined$getArgs$1(stateWrongFragment, stateWrongFragment)).getValue();
            AppointmentHelpers.checkProvidesNonNull(stateWrongArguments);
            return stateWrongArguments;
        // Reached for any index outside 0 to 12, so an unexpected index is not rejected; it builds
        // a MediaStoreSaver only if the module is an AnimatorListener and the provider yields a
        // Context.
        default:
            AnimatorListener mediaModule = (AnimatorListener)module;
            Context mediaContext = (Context)dependency.get();
            mediaModule.getClass();
            Intrinsics.checkNotNullParameter(mediaContext, "context");
            return new MediaStoreSaver(mediaContext);
        }
    }
}
