/*
 * Builds a ToolbarScreen view model scoped to a diagnostics-types search fragment. Each get()
 * resolves only the fragment and the toolbar configuration delegate, null-checks everything, and
 * gives the other providers unresolved to a ToolbarScreenFactory. That factory is registered as
 * the initializer for ToolbarScreen, and the ViewModelProvider bound to the fragment calls it only
 * if the fragment's store has no such view model yet.
 */
package ru.syrivel.lk.appointments.make.services.diagnostics.search.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.appointments.make.services.diagnostics.search.view.DiagnosticsTypesSearchFragment;
import ru.syrivel.lk.common.search.common.FindButtonFlagController;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSearchParams;
import unnamed.AppointmentSourceProvider;
import unnamed.ExceptionMessageMapper;
import unnamed.OrderedParams;
import unnamed.ParameterChecks;
import unnamed.ProviderOfSearchState;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.ToolbarScreen;
import unnamed.ViewHelpers2;
import unnamed.ViewModelFactoryBuilder;

public final class DiagnosticsTypesSearchProvider implements Provider2 {
    public final ViewHelpers2 module;
    public final Provider3<DiagnosticsTypesSearchFragment> fragmentProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<ExceptionMessageMapper> errorMessageFactoryProvider;
    public final Provider3<ProviderOfSearchState> searchViewModelDelegateProvider;
    public final Provider3<FindButtonFlagController> toolbarConfigurationDelegateProvider;
    public final Provider3<AppointmentSearchParams> medicalServiceListForDoctorUseCaseProvider;

    /**
     * The arguments map in order to the fragment, schedulers, error message factory, search
     * delegate, toolbar delegate and medical-service providers.
     */
    public DiagnosticsTypesSearchProvider(ViewHelpers2 viewHelpers2, Provider3 provider3, Provider3 provider32, Provider3 featureModuleProvider, Provider3 provider33, Provider3 provider34, Provider3 provider35) {
        this.module = viewHelpers2;
        this.fragmentProvider = provider3;
        this.schedulersProvider = provider32;
        this.errorMessageFactoryProvider = featureModuleProvider;
        this.searchViewModelDelegateProvider = provider33;
        this.toolbarConfigurationDelegateProvider = provider34;
        this.medicalServiceListForDoctorUseCaseProvider = provider35;
    }

    @Override
    public final Object get() {
        // Only these two values are resolved on each call, and the remaining providers stay lazy.
        DiagnosticsTypesSearchFragment diagnosticsTypesSearchFragment = this.fragmentProvider.get();
        FindButtonFlagController findButtonFlagController = this.toolbarConfigurationDelegateProvider.get();
        // Calling getClass() throws NullPointerException on a null module, although the module is
        // not otherwise used.
        this.module.getClass();
        ParameterChecks.checkNotNullParameter("fragment", diagnosticsTypesSearchFragment);
        Provider3<AppointmentSourceProvider> provider3 = this.schedulersProvider;
        ParameterChecks.checkNotNullParameter("schedulers", provider3);
        Provider3<ExceptionMessageMapper> provider32 = this.errorMessageFactoryProvider;
        ParameterChecks.checkNotNullParameter("errorMessageFactory", provider32);
        Provider3<ProviderOfSearchState> provider33 = this.searchViewModelDelegateProvider;
        ParameterChecks.checkNotNullParameter("searchViewModelDelegate", provider33);
        ParameterChecks.checkNotNullParameter("toolbarConfigurationDelegate", findButtonFlagController);
        Provider3<AppointmentSearchParams> provider34 = this.medicalServiceListForDoctorUseCaseProvider;
        ParameterChecks.checkNotNullParameter("getMedicalServiceListForDoctorUseCase", provider34);
        // The constructor order differs from the field order: schedulers, search delegate,
        // medical-service provider, error factory, then the resolved toolbar delegate.
        ToolbarScreenFactory diagnosticsTypesSearchModule$provideDiagnosticsTypesSearchViewModel$1 = new ToolbarScreenFactory(provider3, provider33, provider34, provider32, findButtonFlagController);
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // The creation params are cast to OrderedParams, so a different params type would throw
        // ClassCastException when the view model is created.
        viewModelFactoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(ToolbarScreen.class), params -> diagnosticsTypesSearchModule$provideDiagnosticsTypesSearchViewModel$1.invoke((OrderedParams) params));
        // The fragment is the store owner, so repeated calls for the same fragment return the same
        // ToolbarScreen.
        ToolbarScreen toolbarScreen = new ViewModelProvider(diagnosticsTypesSearchFragment, viewModelFactoryBuilder.build()).get(ToolbarScreen.class);
        AppointmentHelpers.checkProvidesNonNull(toolbarScreen);
        return toolbarScreen;
    }
}
