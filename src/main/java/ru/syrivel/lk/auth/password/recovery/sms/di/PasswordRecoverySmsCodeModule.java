/*
 * Supplies a password-recovery SMS-code view model whose lifetime follows a dialog fragment. The
 * constructor stores a core module and six providers. Each get() call resolves only the fragment
 * and checks the rest. It then hands the providers themselves, not their values, to a view-model
 * initializer, so the use cases and resources are read later, when the view model is built.
 */
package ru.syrivel.lk.auth.password.recovery.sms.di;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.auth.password.recovery.sms.model.PasswordRecoverySmsCodeViewModel;
import ru.syrivel.lk.auth.password.recovery.sms.view.PasswordRecoverySmsCodeDialogFragment;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.CoreUtils;
import unnamed.SubmitSmsCodeUseCase;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResourceProvider;
import unnamed.ScreenHolder;
import unnamed.SubmitNewPasswordUseCase;
import unnamed.SwitchingProvider27;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class PasswordRecoverySmsCodeModule implements Provider2 {
    public final CoreUtils module;
    public final Provider3<AppointmentSourceProvider> schedulers;
    public final Provider3<ResourceProvider> resourcesManager;
    public final Provider3<PasswordRecoverySmsCodeDialogFragment> fragmentProvider;
    public final Provider3<ScreenHolder> passwordFormatResolver;
    public final Provider3<SubmitSmsCodeUseCase> submitSmsCodeUseCase;
    public final Provider3<SubmitNewPasswordUseCase> submitNewPasswordUseCase;

    /**
     * The raw Provider3 arguments go into typed fields with no runtime check, so a provider of the
     * wrong type fails only when its value is read. switchingProvider27 must be a Provider3
     * subtype to fit the passwordFormatResolver field.
     */
    public PasswordRecoverySmsCodeModule(CoreUtils coreUtils, Provider3 provider, Provider3 provider2, Provider3 provider3, SwitchingProvider27 switchingProvider27, Provider3 provider4, Provider3 provider5) {
        this.module = coreUtils;
        this.schedulers = provider;
        this.resourcesManager = provider2;
        this.fragmentProvider = provider3;
        this.passwordFormatResolver = switchingProvider27;
        this.submitSmsCodeUseCase = provider4;
        this.submitNewPasswordUseCase = provider5;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        // The fragment is the one value resolved here, since it serves both as the store owner and
        // as an initializer argument.
        PasswordRecoverySmsCodeDialogFragment fragment = this.fragmentProvider.get();
        this.module.getClass();
        // Null checks of the module's arguments
        Intrinsics.checkNotNullParameter(this.schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(this.resourcesManager, "resourcesManager");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(this.passwordFormatResolver, "passwordFormatResolver");
        Intrinsics.checkNotNullParameter(this.submitSmsCodeUseCase, "submitSmsCodeUseCase");
        Intrinsics.checkNotNullParameter(this.submitNewPasswordUseCase, "submitNewPasswordUseCase");
        PasswordRecoverySmsCodeModule$providePasswordRecoverySmsCodeViewModel$1 o = new PasswordRecoverySmsCodeModule$providePasswordRecoverySmsCodeViewModel$1(this.schedulers, this.resourcesManager, this.submitSmsCodeUseCase, this.passwordFormatResolver, this.submitNewPasswordUseCase, fragment);
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        builder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(PasswordRecoverySmsCodeViewModel.class), o);
        ViewModelFactory factory = builder.build();
        // If a view model is already stored for this fragment, it is returned as is, and the
        // initializer built above goes unused.
        PasswordRecoverySmsCodeViewModel passwordRecoverySmsCodeViewModel = new ViewModelProvider(fragment, factory).get(PasswordRecoverySmsCodeViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(passwordRecoverySmsCodeViewModel);
        return passwordRecoverySmsCodeViewModel;
    }
}
