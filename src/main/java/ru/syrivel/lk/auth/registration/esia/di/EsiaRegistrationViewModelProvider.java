/*
 * Builds the ESIA registration view model, scoped to the given fragment. The dependency providers
 * are null-checked and handed to a ProvideViewModel initializer, which is registered in a factory
 * under the view model's class. A ViewModelProvider owned by the fragment then returns the stored
 * instance or creates one through that factory.
 */
package ru.syrivel.lk.auth.registration.esia.di;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import ru.syrivel.lk.auth.registration.esia.view.EsiaRegistrationFragment;
import ru.syrivel.lk.domain.apptext.AppTextSource;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentRegistrationViewModel;
import unnamed.EsiaRegistrationModule;
import unnamed.NullChecks;
import unnamed.ReflectionFactoryHolder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class EsiaRegistrationViewModelProvider {
    public static AppointmentRegistrationViewModel provideViewModel(EsiaRegistrationModule esiaRegistrationModule, Provider schedulers,
            EsiaRegistrationFragment esiaRegistrationFragment, Provider getEsiaAuthorizationUrlUseCaseImpl, Provider registerRequestUseCaseImpl,
            Provider serviceInfoUseCase, Provider serviceInfoDecorator, Provider errorMessageFactory,
            AppTextSource appTextSource) {
        // Calling getClass() makes a null module fail here with a NullPointerException before any
        // other work is done.
        esiaRegistrationModule.getClass();
        NullChecks.checkParameterNotNull("schedulers", schedulers);
        NullChecks.checkParameterNotNull("fragment", esiaRegistrationFragment);
        NullChecks.checkParameterNotNull("esiaGetAuthorizationUrlUseCase", getEsiaAuthorizationUrlUseCaseImpl);
        NullChecks.checkParameterNotNull("esiaRegistrationRequestUseCase", registerRequestUseCaseImpl);
        NullChecks.checkParameterNotNull("serviceInfoUseCase", serviceInfoUseCase);
        NullChecks.checkParameterNotNull("serviceInfoDecorator", serviceInfoDecorator);
        NullChecks.checkParameterNotNull("errorMessageFactory", errorMessageFactory);
        // The initializer receives the providers themselves, not resolved values, and receives the
        // text source unchanged.
        ProvideViewModel initializer = new ProvideViewModel(schedulers, getEsiaAuthorizationUrlUseCaseImpl,
                registerRequestUseCaseImpl, serviceInfoUseCase, serviceInfoDecorator, errorMessageFactory, appTextSource);
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        // The key is the same class later passed to get(), which is how the factory finds this
        // initializer.
        builder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(AppointmentRegistrationViewModel.class), initializer);
        ViewModelFactory factory = builder.build();
        // With the fragment as owner, the view model lives in the fragment's store. Later calls
        // for the same fragment get the stored instance, and the factory is used only when none
        // exists yet.
        AppointmentRegistrationViewModel viewModel = new ViewModelProvider(esiaRegistrationFragment, factory)
                .get(AppointmentRegistrationViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
