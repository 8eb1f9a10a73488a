/*
 * Builds the referral survey dialog's view model for dependency injection. get() pulls eight
 * dependencies from their providers and checks each by name. It hands seven of them to an
 * initializer registered for ReferralSurveyViewModel, then asks an AndroidX ViewModelProvider
 * bound to the dialog fragment for that class. The fragment serves only as the scope owner, so the
 * view model lives in its ViewModelStore and is reused while that store holds it.
 */
package ru.syrivel.lk.referrals.survey.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.referrals.survey.args.ReferralSurveyDialogArguments;
import ru.syrivel.lk.referrals.survey.view.ReferralSurveyCellsBuilder;
import ru.syrivel.lk.referrals.survey.view.ReferralSurveyDialogFragment;
import ru.syrivel.lk.survey.model.SurveyCellsHandler;

import unnamed.AddMedCardMapper;
import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.CommonGetSurveyUseCase;
import unnamed.CommonGetSurveyUseCaseProvider;
import unnamed.DependencyFactory;
import unnamed.DependencyProvider;
import unnamed.Intrinsics;
import unnamed.ReferralSurveyViewModel;
import unnamed.ReflectionFactoryHolder;
import unnamed.SendReferralSurveyUseCase;
import unnamed.SurveyCellsHandlerProvider;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ZeroDataFactoryProvider;

public final class ReferralSurveyViewModelProvider implements DependencyFactory {
    /**
     * Only null-checked in get(); none of its methods are called here.
     */
    public final AddMedCardMapper module;
    public final DependencyProvider<ReferralSurveyDialogFragment> fragmentProvider;
    public final DependencyProvider<ReferralSurveyDialogArguments> argumentsProvider;
    public final DependencyProvider<SendReferralSurveyUseCase> sendSurveyUseCaseProvider;
    public final DependencyProvider<ReferralSurveyCellsBuilder> cellsBuilderProvider;
    public final DependencyProvider<SurveyCellsHandler> cellsHandlerProvider;
    public final DependencyProvider<AppointmentSourceProvider> schedulersProvider;
    public final DependencyProvider<DefaultZeroDataFactory> zeroDataFactoryProvider;
    public final DependencyProvider<CommonGetSurveyUseCase> commonGetSurveyUseCaseProvider;

    /**
     * Three parameters have concrete provider types and must be DependencyProvider subtypes to fit
     * the fields. The other, raw-typed providers are stored into generic fields without a type
     * check, so a provider yielding the wrong type fails only when get() assigns its value.
     */
    public ReferralSurveyViewModelProvider(AddMedCardMapper module, DependencyProvider fragmentProvider,
                                           DependencyProvider argumentsProvider, DependencyProvider sendSurveyUseCaseProvider, DependencyProvider cellsBuilderProvider,
                                           SurveyCellsHandlerProvider cellsHandlerProvider, DependencyProvider schedulersProvider, ZeroDataFactoryProvider zeroDataFactoryProvider,
                                           CommonGetSurveyUseCaseProvider commonGetSurveyUseCaseProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.argumentsProvider = argumentsProvider;
        this.sendSurveyUseCaseProvider = sendSurveyUseCaseProvider;
        this.cellsBuilderProvider = cellsBuilderProvider;
        this.cellsHandlerProvider = cellsHandlerProvider;
        this.schedulersProvider = schedulersProvider;
        this.zeroDataFactoryProvider = zeroDataFactoryProvider;
        this.commonGetSurveyUseCaseProvider = commonGetSurveyUseCaseProvider;
    }

    @Override
    public final Object get() {
        // All eight providers are queried before any null check runs, so every get() call asks
        // each of them once.
        ReferralSurveyDialogFragment fragment = this.fragmentProvider.get();
        ReferralSurveyDialogArguments arguments = this.argumentsProvider.get();
        SendReferralSurveyUseCase sendReferralSendSurveyUseCase = this.sendSurveyUseCaseProvider.get();
        ReferralSurveyCellsBuilder cellsBuilder = this.cellsBuilderProvider.get();
        SurveyCellsHandler cellsHandler = this.cellsHandlerProvider.get();
        AppointmentSourceProvider schedulers = this.schedulersProvider.get();
        DefaultZeroDataFactory zeroDataFactory = this.zeroDataFactoryProvider.get();
        CommonGetSurveyUseCase commonGetSurveyUseCase = this.commonGetSurveyUseCaseProvider.get();
        // getClass() throws NullPointerException when module is null, before any dependency is
        // checked.
        this.module.getClass();
        Intrinsics.checkNotNullParameter("fragment", fragment);
        Intrinsics.checkNotNullParameter("arguments", arguments);
        Intrinsics.checkNotNullParameter("sendReferralSendSurveyUseCase", sendReferralSendSurveyUseCase);
        Intrinsics.checkNotNullParameter("cellsBuilder", cellsBuilder);
        Intrinsics.checkNotNullParameter("cellsHandler", cellsHandler);
        Intrinsics.checkNotNullParameter("schedulers", schedulers);
        Intrinsics.checkNotNullParameter("zeroDataFactory", zeroDataFactory);
        Intrinsics.checkNotNullParameter("commonGetSurveyUseCase", commonGetSurveyUseCase);
        // The initializer captures the seven services in its own argument order, which differs
        // from the fetch order above. The fragment is left out because it is used only as the
        // ViewModelStore owner.
        ReferralSurveyModule$provideReferralSurveyViewModel$1 initializer = new ReferralSurveyModule$provideReferralSurveyViewModel$1(arguments, schedulers, zeroDataFactory, cellsHandler, commonGetSurveyUseCase, cellsBuilder, sendReferralSendSurveyUseCase);
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // Keying the initializer by ReferralSurveyViewModel's Kotlin class means the built factory
        // can create only that class.
        viewModelFactoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(ReferralSurveyViewModel.class), initializer);
        ViewModelFactory build = viewModelFactoryBuilder.build();
        // If the fragment's store already holds a ReferralSurveyViewModel, that instance is
        // returned and the initializer is not run. The dependencies fetched in this call then go
        // unused.
        ReferralSurveyViewModel viewModel = new ViewModelProvider(fragment, build).get(ReferralSurveyViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
