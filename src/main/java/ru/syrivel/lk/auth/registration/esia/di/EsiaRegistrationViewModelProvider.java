package ru.syrivel.lk.auth.registration.esia.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.auth.registration.esia.view.EsiaRegistrationFragment;
import ru.syrivel.lk.domain.apptext.AppTextSource;

import unnamed.AnalysisDetailComponent;
import unnamed.AppointmentHelpers;
import unnamed.AppointmentRegistrationViewModel;
import unnamed.DependencyFactory;
import unnamed.DependencyProvider;
import unnamed.EsiaRegistrationModule;
import unnamed.FeatureModuleProvider;
import unnamed.GatewaySupplier;
import unnamed.NullChecks;
import unnamed.ReflectionFactoryHolder;
import unnamed.UseCaseProvider;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class EsiaRegistrationViewModelProvider implements DependencyFactory<AppointmentRegistrationViewModel> {
    /**
     * Builds the ESIA registration view model scoped to the given fragment. The view model
     * provider returns the instance already stored for that fragment if there is one, so the
     * dependencies passed here are used only when the first instance is created.
     */
    public static AppointmentRegistrationViewModel provideViewModel(EsiaRegistrationModule esiaRegistrationModule, DependencyProvider schedulers,
            EsiaRegistrationFragment esiaRegistrationFragment, UseCaseProvider getEsiaAuthorizationUrlUseCaseImpl, GatewaySupplier registerRequestUseCaseImpl,
            AnalysisDetailComponent serviceInfoUseCase, DependencyProvider serviceInfoDecorator, FeatureModuleProvider errorMessageFactory,
            AppTextSource appTextSource) {
        // Fails with a NullPointerException when the module is null; the module itself is not
        // otherwise used.
        esiaRegistrationModule.getClass();
        NullChecks.checkParameterNotNull("schedulers", schedulers);
        NullChecks.checkParameterNotNull("fragment", esiaRegistrationFragment);
        NullChecks.checkParameterNotNull("esiaGetAuthorizationUrlUseCase", getEsiaAuthorizationUrlUseCaseImpl);
        NullChecks.checkParameterNotNull("esiaRegistrationRequestUseCase", registerRequestUseCaseImpl);
        NullChecks.checkParameterNotNull("serviceInfoUseCase", serviceInfoUseCase);
        NullChecks.checkParameterNotNull("serviceInfoDecorator", serviceInfoDecorator);
        NullChecks.checkParameterNotNull("errorMessageFactory", errorMessageFactory);
        // appTextSource is the only argument passed on without a null check.
        EsiaRegistrationModule$provideViewModel$1 initializer = new EsiaRegistrationModule$provideViewModel$1(schedulers, getEsiaAuthorizationUrlUseCaseImpl,
                registerRequestUseCaseImpl, serviceInfoUseCase, serviceInfoDecorator, errorMessageFactory, appTextSource);
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        // Registered under the same class requested below; a different class there would not reach
        // this initializer.
        builder.addInitializer(ReflectionFactoryHolder.kotlinClassOf(AppointmentRegistrationViewModel.class), initializer);
        ViewModelFactory factory = builder.build();
        AppointmentRegistrationViewModel viewModel = new ViewModelProvider(esiaRegistrationFragment, factory)
                .get(AppointmentRegistrationViewModel.class);
        // Final check on the provided view model before it is returned.
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
