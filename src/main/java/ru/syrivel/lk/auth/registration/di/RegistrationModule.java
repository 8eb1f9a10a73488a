/*
 * Validates most inputs and returns a RegistrationViewModel scoped to the given fragment. It does
 * this through a ViewModelProvider whose factory holds one initializer for that class. If the
 * fragment's store already holds the view model, that instance is returned and the initializer is
 * not run.
 */
package ru.syrivel.lk.auth.registration.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.auth.registration.view.RegistrationFragment;
import ru.syrivel.lk.domain.apptext.AppTextSource;

import unnamed.AppointmentHelpers;
import unnamed.ReflectionFactoryHolder;
import unnamed.RegistrationViewModel;
import unnamed.SpannableHelper;
import unnamed.ParameterChecks;
import unnamed.ViewModelFactory;
import unnamed.GatewayProvider5;
import unnamed.Provider3;
import unnamed.RegistrationUseCase;
import unnamed.DateParser;
import unnamed.ViewModelFactoryBuilder;

public final class RegistrationModule {
    public static RegistrationViewModel provideRegistrationViewModel(SpannableHelper spannableHelper, Provider3 a,
                                                                     RegistrationFragment fragment, RegistrationUseCase valueHolder, Provider3 b,
                                                                     Provider3 exception, Provider3 c, GatewayProvider5 d,
                                                                     DateParser dateParser, AppTextSource appTextSource) {
        // Forces a NullPointerException on a null module object, which is otherwise unused.
        spannableHelper.getClass();
        ParameterChecks.checkNotNull("schedulers", a);
        // valueHolder, dateParser and appTextSource are not checked here and pass straight to the
        // initializer.
        ParameterChecks.checkNotNull("fragment", fragment);
        ParameterChecks.checkNotNull("eventTracker", b);
        ParameterChecks.checkNotNull("errorMessageFactory", exception);
        ParameterChecks.checkNotNull("phoneNumberFormatResolver", c);
        ParameterChecks.checkNotNull("setRegisteredViaAppUseCase", d);

        // Arguments are reordered (a, exception, c, b, d); the four Provider3 values share one
        // type, so a swap would still compile but wire the wrong dependency.
        ProvideRegistrationViewModel initializer = new ProvideRegistrationViewModel(a, exception, c, b, d, valueHolder, dateParser, appTextSource);
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        builder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(RegistrationViewModel.class), initializer);
        ViewModelFactory viewModelFactory = builder.build();
        // The fragment owns the store, tying the view model's lifetime to it.
        ViewModelProvider provider = new ViewModelProvider(fragment, viewModelFactory);
        RegistrationViewModel result = provider.get(RegistrationViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(result);

        return result;
    }
}
