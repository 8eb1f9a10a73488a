/*
 * Supplies the payments invoice detail view model for one fragment. The constructor only stores
 * the injected providers. Each get() call resolves most of them at once, hands four of them on
 * unresolved to a generated initializer, and registers that initializer for the view model class
 * in a fresh factory. It then asks an AndroidX ViewModelProvider owned by the fragment for the
 * instance. Because that provider reuses an instance already held in the fragment's store,
 * repeated calls for the same fragment return the stored view model. They still resolve every
 * dependency again each time.
 */
package ru.syrivel.lk.payments.detail.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.anxietytest.anxietytestquestions.di.ReceiptsRepositoryProvider;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.payments.detail.model.PaymentsInvoiceDetailViewModel;
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailArguments;
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailFragment;
import ru.syrivel.lk.payments.detail.view.adapter.PaymentsDetailCellBuilder;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentKind;
import unnamed.AppointmentSourceProvider;
import unnamed.DetailInvoiceUseCase;
import unnamed.EhrEmailUseCase;
import unnamed.EhrEmailUseCaseProvider;
import unnamed.FeatureTogglesHolder;
import unnamed.FeatureTogglesHolderProvider;
import unnamed.GetMainEhrBankCardListUseCase;
import unnamed.ModelHolderProvider;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReadyCheck2;
import unnamed.ReceiptsRepository;
import unnamed.ReflectionFactoryHolder;
import unnamed.SberPayInvoiceViewModel;
import unnamed.SessionService;
import unnamed.TimedAutoRefresh;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.WrappedModel;
import unnamed.WrappedModelProvider;
import unnamed.ZeroDataFactoryProvider;

/**
 * Provider2's get() returns Object, so callers receive the view model untyped and must cast it to
 * PaymentsInvoiceDetailViewModel.
 */
public final class PaymentsInvoiceDetailViewModelProvider implements Provider2 {
    public final AppointmentKind module;
    public final Provider3<PaymentsInvoiceDetailFragment> fragmentProvider;
    /**
     * The arguments, schedulers, zero-data factory and detail invoice use case providers are
     * passed to the initializer as providers rather than as resolved values. The initializer
     * decides when to call get() on them.
     */
    public final Provider3<PaymentsInvoiceDetailArguments> argumentsProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<DefaultZeroDataFactory> zeroDataFactoryProvider;
    public final Provider3<DetailInvoiceUseCase> detailInvoiceUseCaseProvider;
    public final Provider3<ReceiptsRepository> sendReceiptsViaEmailUseCaseProvider;
    public final Provider3<PaymentsDetailCellBuilder> cellsBuilderProvider;
    public final Provider3<SessionService> eventTrackerProvider;
    public final Provider3<EhrEmailUseCase> getMainEhrEmailUseCaseProvider;
    public final Provider3<WrappedModel> getPaymentConfigUseCaseProvider;
    public final Provider3<SberPayInvoiceViewModel> makePaymentControllerProvider;
    public final Provider3<FeatureTogglesHolder> getFeatureTogglesUseCaseProvider;
    public final Provider3<ReadyCheck2> sberPayProvider;
    public final Provider3<GetMainEhrBankCardListUseCase> getMainEhrBankCardListUseCaseProvider;
    public final Provider3<TimedAutoRefresh> timedAutoRefreshProvider;

    /**
     * Several parameters use concrete provider types, such as ZeroDataFactoryProvider, yet are
     * stored in Provider3 fields. The code compiles only because each of those types is assignable
     * to the matching Provider3 type.
     */
    public PaymentsInvoiceDetailViewModelProvider(
            AppointmentKind module,
            Provider3<PaymentsInvoiceDetailFragment> fragmentProvider,
            Provider3<PaymentsInvoiceDetailArguments> argumentsProvider,
            Provider3<AppointmentSourceProvider> schedulersProvider,
            ZeroDataFactoryProvider zeroDataFactoryProvider,
            Provider3<DetailInvoiceUseCase> detailInvoiceUseCaseProvider,
            ReceiptsRepositoryProvider sendReceiptsViaEmailUseCaseProvider,
            Provider3<PaymentsDetailCellBuilder> cellsBuilderProvider,
            Provider3<SessionService> eventTrackerProvider,
            EhrEmailUseCaseProvider getMainEhrEmailUseCaseProvider,
            WrappedModelProvider getPaymentConfigUseCaseProvider,
            Provider3<SberPayInvoiceViewModel> makePaymentControllerProvider,
            FeatureTogglesHolderProvider getFeatureTogglesUseCaseProvider,
            Provider3<ReadyCheck2> sberPayProvider,
            ModelHolderProvider getMainEhrBankCardListUseCaseProvider,
            Provider3<TimedAutoRefresh> timedAutoRefreshProvider
    ) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.argumentsProvider = argumentsProvider;
        this.schedulersProvider = schedulersProvider;
        this.zeroDataFactoryProvider = zeroDataFactoryProvider;
        this.detailInvoiceUseCaseProvider = detailInvoiceUseCaseProvider;
        this.sendReceiptsViaEmailUseCaseProvider = sendReceiptsViaEmailUseCaseProvider;
        this.cellsBuilderProvider = cellsBuilderProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.getMainEhrEmailUseCaseProvider = getMainEhrEmailUseCaseProvider;
        this.getPaymentConfigUseCaseProvider = getPaymentConfigUseCaseProvider;
        this.makePaymentControllerProvider = makePaymentControllerProvider;
        this.getFeatureTogglesUseCaseProvider = getFeatureTogglesUseCaseProvider;
        this.sberPayProvider = sberPayProvider;
        this.getMainEhrBankCardListUseCaseProvider = getMainEhrBankCardListUseCaseProvider;
        this.timedAutoRefreshProvider = timedAutoRefreshProvider;
    }

    @Override
    public final Object get() {
        // The fragment is needed only as the owner whose store scopes the view model. That store
        // decides whether an existing instance is reused.
        PaymentsInvoiceDetailFragment fragment = fragmentProvider.get();
        // From here down each provider is called eagerly, even when the fragment's store already
        // holds a view model and the initializer is never run.
        ReceiptsRepository sendReceiptsViaEmailUseCase = sendReceiptsViaEmailUseCaseProvider.get();
        PaymentsDetailCellBuilder paymentsDetailCellBuilder = cellsBuilderProvider.get();
        SessionService eventTracker = eventTrackerProvider.get();
        EhrEmailUseCase getMainEhrEmailUseCase = getMainEhrEmailUseCaseProvider.get();
        WrappedModel getPaymentConfigUseCase = getPaymentConfigUseCaseProvider.get();
        SberPayInvoiceViewModel makePaymentController = makePaymentControllerProvider.get();
        FeatureTogglesHolder getFeatureTogglesUseCase = getFeatureTogglesUseCaseProvider.get();
        ReadyCheck2 sberPay = sberPayProvider.get();
        GetMainEhrBankCardListUseCase getMainEhrBankCardListUseCase = getMainEhrBankCardListUseCaseProvider.get();
        TimedAutoRefresh vpnViewModelDelegate = timedAutoRefreshProvider.get();
        // The arguments are positional and follow the initializer's constructor, not the field
        // order of this class. Unresolved providers come first, then resolved instances in a
        // different order. Reordering a list like this must be matched in the initializer, or
        // values of the same type may land in the wrong slot.
        PaymentsInvoiceDetailModule$provideViewModel$1 initializer = new PaymentsInvoiceDetailModule$provideViewModel$1(
                this.schedulersProvider,
                this.zeroDataFactoryProvider,
                this.detailInvoiceUseCaseProvider,
                this.argumentsProvider,
                getMainEhrEmailUseCase,
                paymentsDetailCellBuilder,
                sendReceiptsViaEmailUseCase,
                getFeatureTogglesUseCase,
                eventTracker,
                sberPay,
                makePaymentController,
                getPaymentConfigUseCase,
                getMainEhrBankCardListUseCase,
                vpnViewModelDelegate
        );
        // The view model is obtained through a factory scoped to the fragment
        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        // The view model class is the key under which the factory looks up the initializer when
        // ViewModelProvider asks it to create a PaymentsInvoiceDetailViewModel. A mismatch with
        // the class requested below would leave the factory with no initializer for the request.
        factoryBuilder.register(ReflectionFactoryHolder.kotlinClassOf(PaymentsInvoiceDetailViewModel.class), initializer);
        ViewModelFactory factory = factoryBuilder.build();
        // ViewModelProvider calls the factory only when the fragment's store has no
        // PaymentsInvoiceDetailViewModel yet. Otherwise it returns the stored instance, and the
        // initializer built above is discarded.
        PaymentsInvoiceDetailViewModel provideViewModel = new ViewModelProvider(fragment, factory)
                .get(PaymentsInvoiceDetailViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(provideViewModel);
        // The result is returned as Object to satisfy the Provider2 signature.
        return provideViewModel;
    }
}
