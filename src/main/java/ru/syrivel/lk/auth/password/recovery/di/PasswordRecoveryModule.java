/*
 * Builds the password-recovery view model and scopes it to the given fragment. The method checks
 * its arguments and wraps the providers and the date parser in an initializer. It registers that
 * initializer for PasswordRecoveryViewModel in a factory, then asks the fragment's
 * ViewModelProvider for the instance.
 */
package ru.syrivel.lk.auth.password.recovery.di;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.auth.password.recovery.view.PasswordRecoveryFragment;

import unnamed.AppointmentHelpers;
import unnamed.DateParser;
import unnamed.PasswordRecoveryViewModel;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ViewUtils;

public final class PasswordRecoveryModule {
    public static PasswordRecoveryViewModel providePasswordRecoveryViewModel(ViewUtils viewUtils, Provider3 schedulers, PasswordRecoveryFragment fragment, Provider3 eventTracker, Provider3 errorMessageFactory, Provider3 phoneNumberFormatResolver, Provider3 requestSmsCodeUseCase, DateParser dateFormatResolver) {
        // The call only dereferences viewUtils, so a null module throws NullPointerException
        // before any other step runs.
        viewUtils.getClass();
        // Null checks of the module's arguments
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        Intrinsics.checkNotNullParameter(errorMessageFactory, "errorMessageFactory");
        Intrinsics.checkNotNullParameter(phoneNumberFormatResolver, "phoneNumberFormatResolver");
        Intrinsics.checkNotNullParameter(requestSmsCodeUseCase, "requestSmsCodeUseCase");
        // The argument order differs from the parameter list. Five of these are raw Provider3, so
        // swapping them would still compile.
        PasswordRecoveryViewModelFactory o = new PasswordRecoveryViewModelFactory(schedulers, eventTracker, errorMessageFactory, requestSmsCodeUseCase, phoneNumberFormatResolver, dateFormatResolver);
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        builder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(PasswordRecoveryViewModel.class), o);
        ViewModelFactory factory = builder.build();
        // ViewModelProvider returns the instance already held in the fragment's store if there is
        // one. The factory, and the providers passed here, are used only when none is stored yet,
        // so later calls for the same fragment ignore new arguments.
        PasswordRecoveryViewModel viewModel = new ViewModelProvider(fragment, factory).get(PasswordRecoveryViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
