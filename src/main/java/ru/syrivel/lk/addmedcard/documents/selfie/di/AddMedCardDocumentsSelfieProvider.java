/*
 * Supplies the AddMedCardViewModel for the selfie step of adding a medical card, scoped to an
 * AddMedCardDocumentsSelfieFragment. On every get() call it pulls the fragment, schedulers,
 * resources, use case and URI converter from their providers and hands each one by name to
 * NullChecks.checkParameter. It then builds an AddCardDocumentsSelfieModule$provideViewModel$1
 * initializer from them and registers it for the AddMedCardViewModel key. A ViewModelProvider tied
 * to the fragment returns the stored view model, or creates it through that factory on first
 * request. The ResultUnwrapper module is only checked for null.
 */
package ru.syrivel.lk.addmedcard.documents.selfie.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.addmedcard.documents.selfie.view.AddMedCardDocumentsSelfieFragment;

import unnamed.AddMedCardUseCase;
import unnamed.AddMedCardUseCaseFactory;
import unnamed.AddMedCardViewModel;
import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.MediaStoreSaver;
import unnamed.NullChecks;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResourceProvider;
import unnamed.ResultUnwrapper;
import unnamed.ViewModelFactoryBuilder;

/**
 * Acts as an InstanceFactory whose get() yields the selfie screen's view model. Its dependencies
 * stay behind providers, so nothing is resolved until get() runs.
 */
public final class AddMedCardDocumentsSelfieProvider implements InstanceFactory {
    public final InstanceProvider<AddMedCardDocumentsSelfieFragment> fragmentProvider;
    public final ResultUnwrapper module;
    public final InstanceProvider<AddMedCardUseCase> addMedCardUseCaseProvider;
    public final InstanceProvider<ResourceProvider> resourcesManagerProvider;
    public final InstanceProvider<AppointmentSourceProvider> schedulersProvider;
    public final InstanceProvider<MediaStoreSaver> uriFileConverterProvider;

    /**
     * The use case argument arrives as an AddMedCardUseCaseFactory and is kept in an
     * InstanceProvider<AddMedCardUseCase> field, which requires that factory to be such a
     * provider. Construction only stores references.
     */
    public AddMedCardDocumentsSelfieProvider(ResultUnwrapper module, InstanceProvider<AddMedCardDocumentsSelfieFragment> fragmentProvider, InstanceProvider<AppointmentSourceProvider> schedulersProvider, InstanceProvider<ResourceProvider> resourcesManagerProvider, AddMedCardUseCaseFactory addMedCardUseCaseProvider, InstanceProvider<MediaStoreSaver> uriFileConverterProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulersProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.addMedCardUseCaseProvider = addMedCardUseCaseProvider;
        this.uriFileConverterProvider = uriFileConverterProvider;
    }

    @Override
    public final Object get() {
        // Resolving every provider first means their failures surface ahead of the module check
        // and the per-parameter checks below.
        AddMedCardDocumentsSelfieFragment fragment = this.fragmentProvider.get();
        AppointmentSourceProvider appointmentSourceProvider = this.schedulersProvider.get();
        ResourceProvider resourceProvider = this.resourcesManagerProvider.get();
        AddMedCardUseCase addMedCardUseCase = this.addMedCardUseCaseProvider.get();
        MediaStoreSaver uriFileConverter = this.uriFileConverterProvider.get();
        // Null check on the module.
        this.module.getClass();
        NullChecks.checkParameter("fragment", fragment);
        NullChecks.checkParameter("schedulers", appointmentSourceProvider);
        NullChecks.checkParameter("resourcesManager", resourceProvider);
        NullChecks.checkParameter("addMedCardUseCase", addMedCardUseCase);
        NullChecks.checkParameter("uriFileConverter", uriFileConverter);
        // The constructor order is schedulers, use case, converter, resources, which differs from
        // the fetch order above. Any change to the initializer's signature has to keep these
        // positions aligned.
        AddCardDocumentsSelfieModule$provideViewModel$1 download = new AddCardDocumentsSelfieModule$provideViewModel$1(appointmentSourceProvider, addMedCardUseCase, uriFileConverter, resourceProvider);
        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(AddMedCardViewModel.class), download);
        // Because the store belongs to the fragment, a second get() for the same fragment returns
        // the existing AddMedCardViewModel without running the initializer. A different fragment
        // gets its own instance.
        ViewModelProvider provider = new ViewModelProvider(fragment, factoryBuilder.build());
        AddMedCardViewModel viewModel = provider.get(AddMedCardViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
