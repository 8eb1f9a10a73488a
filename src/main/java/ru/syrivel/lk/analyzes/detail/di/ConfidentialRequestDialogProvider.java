/*
 * Supplies the ConfidentialRequestViewModel for ConfidentialRequestDialogFragment. get() resolves
 * only the fragment and the send-request use case, while the schedulers and last-known-email use
 * case go on as provider objects. Each value passes through NullChecks.checkParameter under its
 * parameter name. The three are then combined into a
 * ConfidentialRequestDialogModule$provideConfidentialRequestDialogViewModel$1 initializer, which
 * is registered with a ViewModelFactoryBuilder for the ConfidentialRequestViewModel key. A
 * ViewModelProvider on the fragment returns the view model from the fragment's store, creating it
 * only when absent. The DepartmentMapper module is just null-checked.
 */
package ru.syrivel.lk.analyzes.detail.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.analyzes.detail.view.ConfidentialRequestDialogFragment;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.ConfidentialRequestViewModel;
import unnamed.DepartmentMapper;
import unnamed.GetLastKnownUserEmailUseCase;
import unnamed.GetLastKnownUserEmailUseCaseFactory;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.NullChecks;
import unnamed.ReflectionFactoryHolder;
import unnamed.SendConfidentialRequestAnalysisUseCase;
import unnamed.ViewModelFactoryBuilder;

/**
 * InstanceFactory for the dialog's view model. Two of its providers are resolved inside get(), and
 * the other two are forwarded unresolved.
 */
public final class ConfidentialRequestDialogProvider implements InstanceFactory {
    public final InstanceProvider<ConfidentialRequestDialogFragment> fragmentProvider;
    public final DepartmentMapper module;
    public final InstanceProvider<GetLastKnownUserEmailUseCase> getLastKnownUserEmailUseCaseProvider;
    public final InstanceProvider<SendConfidentialRequestAnalysisUseCase> sendConfidentialRequestAnalysisUseCaseProvider;
    public final InstanceProvider<AppointmentSourceProvider> schedulersProvider;

    /**
     * The email use case argument is typed GetLastKnownUserEmailUseCaseFactory yet stored as
     * InstanceProvider<GetLastKnownUserEmailUseCase>, so that factory must be such a provider. The
     * parameter order here differs from the field order.
     */
    public ConfidentialRequestDialogProvider(DepartmentMapper module, InstanceProvider<ConfidentialRequestDialogFragment> fragmentProvider, InstanceProvider<AppointmentSourceProvider> schedulersProvider, InstanceProvider<SendConfidentialRequestAnalysisUseCase> sendConfidentialRequestAnalysisUseCaseProvider, GetLastKnownUserEmailUseCaseFactory getLastKnownUserEmailUseCaseProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulersProvider;
        this.sendConfidentialRequestAnalysisUseCaseProvider = sendConfidentialRequestAnalysisUseCaseProvider;
        this.getLastKnownUserEmailUseCaseProvider = getLastKnownUserEmailUseCaseProvider;
    }

    @Override
    public final Object get() {
        ConfidentialRequestDialogFragment fragment = this.fragmentProvider.get();
        // Only these two providers are called here. The schedulers and email providers are never
        // invoked by this class, so their get() is left to whatever receives them.
        SendConfidentialRequestAnalysisUseCase sendConfidentialRequestAnalysisUseCase = this.sendConfidentialRequestAnalysisUseCaseProvider.get();
        // Null check on the module.
        this.module.getClass();
        NullChecks.checkParameter("fragment", fragment);
        // The schedulers and the e-mail use case are handed over as providers, not as instances.
        InstanceProvider<AppointmentSourceProvider> appointmentSourceProvider = this.schedulersProvider;
        // This check sees the provider object, not a scheduler instance, so it cannot catch a
        // provider that would later return null.
        NullChecks.checkParameter("schedulers", appointmentSourceProvider);
        NullChecks.checkParameter("sendConfidentialRequestAnalysisUseCase", sendConfidentialRequestAnalysisUseCase);
        InstanceProvider<GetLastKnownUserEmailUseCase> getLastKnownUserEmailUseCase = this.getLastKnownUserEmailUseCaseProvider;
        NullChecks.checkParameter("getLastKnownUserEmailUseCase", getLastKnownUserEmailUseCase);
        // The initializer receives the schedulers provider, the resolved send use case and the
        // email provider, in that order. Swapping the provider arguments for instances would
        // change what its constructor must accept.
        ConfidentialRequestDialogModule$provideConfidentialRequestDialogViewModel$1 download = new ConfidentialRequestDialogModule$provideConfidentialRequestDialogViewModel$1(appointmentSourceProvider, sendConfidentialRequestAnalysisUseCase, getLastKnownUserEmailUseCase);
        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(ConfidentialRequestViewModel.class), download);
        // Scoping to the fragment lets a reopened or recreated dialog fragment reuse the
        // ConfidentialRequestViewModel held in its ViewModelStore. The factory runs only when that
        // store has no instance for the class.
        ViewModelProvider provider = new ViewModelProvider(fragment, factoryBuilder.build());
        ConfidentialRequestViewModel viewModel = provider.get(ConfidentialRequestViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
