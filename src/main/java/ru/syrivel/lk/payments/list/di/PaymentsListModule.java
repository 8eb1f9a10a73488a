/*
 * Builds the payments list view model for a fragment from injected providers. The constructor only
 * stores a host object and twenty provider references, and all the work happens in get(). That
 * method resolves ten providers into instances and null-checks them, along with the other ten
 * providers themselves. It hands both kinds to a PaymentsListViewModelFactory, which becomes the
 * single initializer of a view model factory. An AndroidX ViewModelProvider scoped to the fragment
 * then returns the PaymentsListViewModel already stored there, or creates one through that
 * factory. Every get() call repeats the whole resolution.
 */
package ru.syrivel.lk.payments.list.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.domain.manzana.usecases.LoyaltyFlagSingleFactory;
import ru.syrivel.lk.payments.list.arguments.PaymentsListArguments;
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel;
import ru.syrivel.lk.payments.list.view.PaymentsListFragment;

import unnamed.Analytics;
import unnamed.ApiHolder;
import unnamed.CommonHelpers;
import unnamed.EhrListPresenter;
import unnamed.ErrorMapper;
import unnamed.ErrorMessageFactoryProvider;
import unnamed.EventTracker;
import unnamed.FeatureToggleUseCase;
import unnamed.FeatureTogglesUseCaseProvider;
import unnamed.ForceReloadLoyaltyProgramUseCaseProvider;
import unnamed.LoyaltyFlagUseCaseProvider;
import unnamed.LoyaltyProgramObserverProvider;
import unnamed.NullChecks;
import unnamed.OnActionListener;
import unnamed.OnboardingDelegate;
import unnamed.OnboardingDelegateProvider;
import unnamed.PayloadHolder4;
import unnamed.PaymentsInvoiceMapper;
import unnamed.PaymentsZeroDataView;
import unnamed.Provider;
import unnamed.Provider2;
import unnamed.ProvisionChecks;
import unnamed.RegistrationRepository;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResultPair;
import unnamed.SchedulerProvider;
import unnamed.Session2;
import unnamed.ValueHolder10;
import unnamed.ValueHolder21;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.WaitOrderPaymentUseCaseProvider;

public final class PaymentsListModule implements Provider {

    /**
     * Used in get() only through getClass(), which throws NullPointerException when this is null.
     */
    public final CommonHelpers host;
    /**
     * Resolved on each get(). The fragment is the ViewModelStoreOwner, so the view model lives in
     * that fragment's store.
     */
    public final Provider2<PaymentsListFragment> fragmentProvider;
    /**
     * Passed to the view model factory as a provider, not a resolved value. The same holds for
     * eventTracker, ehrDelegate, invoicesUseCase, serviceInfoDecorator, zeroDataFactory,
     * paymentsCellsBuilder, serviceInfoUseCase, notificationsCountEventBusProducer and
     * waitOrderPaymentUseCase, and get() never calls get() on any of them itself.
     */
    public final Provider2<SchedulerProvider> schedulers;
    /**
     * Unlike the providers around it, this one is resolved in get() and passed on as an
     * ErrorMapper instance.
     */
    public final Provider2<ErrorMapper> errorMessageFactory;
    public final Provider2<EventTracker> eventTracker;
    public final Provider2<EhrListPresenter> ehrDelegate;
    public final Provider2<PayloadHolder4> invoicesUseCase;
    public final Provider2<RegistrationRepository> serviceInfoDecorator;
    public final Provider2<PaymentsZeroDataView> zeroDataFactory;
    public final Provider2<PaymentsInvoiceMapper> paymentsCellsBuilder;
    public final Provider2<ValueHolder21> serviceInfoUseCase;
    public final Provider2<OnActionListener> notificationsCountEventBusProducer;
    public final Provider2<Session2> waitOrderPaymentUseCase;
    /**
     * This field and every field below it are resolved in get() before the factory is built. Their
     * instances are therefore created even when the fragment already holds the view model and the
     * factory goes unused.
     */
    public final Provider2<FeatureToggleUseCase> getFeatureTogglesUseCase;
    public final Provider2<ApiHolder> observeLoyaltyProgramForSelectedEhrUseCase;
    public final Provider2<LoyaltyFlagSingleFactory> loyaltyFlagFactory;
    public final Provider2<Analytics> googleAnalyticsEventTracker;
    public final Provider2<ValueHolder10> convertServicesToInvoiceUseCase;
    public final Provider2<PaymentsListArguments> argumentsProvider;
    public final Provider2<ResultPair> forceReloadLoyaltyProgramUseCase;
    public final Provider2<OnboardingDelegate> onboardingDynamicDelegate;

    /**
     * Stores each argument unchanged. The specialised provider types, such as
     * ErrorMessageFactoryProvider and WaitOrderPaymentUseCaseProvider, are kept behind their
     * Provider2 field types, so get() treats them like any other provider. Nothing is validated
     * here, and a null argument only shows up once get() runs.
     */
    public PaymentsListModule(
            CommonHelpers host,
            Provider2<PaymentsListFragment> fragmentProvider,
            Provider2<SchedulerProvider> schedulers,
            ErrorMessageFactoryProvider errorMessageFactory,
            Provider2<EventTracker> eventTracker,
            Provider2<EhrListPresenter> ehrDelegate,
            Provider2<PayloadHolder4> invoicesUseCase,
            Provider2<RegistrationRepository> serviceInfoDecorator,
            Provider2<PaymentsZeroDataView> zeroDataFactory,
            Provider2<PaymentsInvoiceMapper> paymentsCellsBuilder,
            Provider2<ValueHolder21> serviceInfoUseCase,
            Provider2<OnActionListener> notificationsCountEventBusProducer,
            WaitOrderPaymentUseCaseProvider waitOrderPaymentUseCase,
            FeatureTogglesUseCaseProvider getFeatureTogglesUseCase,
            LoyaltyProgramObserverProvider observeLoyaltyProgramForSelectedEhrUseCase,
            LoyaltyFlagUseCaseProvider loyaltyFlagFactory,
            Provider2<Analytics> googleAnalyticsEventTracker,
            Provider2<ValueHolder10> convertServicesToInvoiceUseCase,
            Provider2<PaymentsListArguments> argumentsProvider,
            ForceReloadLoyaltyProgramUseCaseProvider forceReloadLoyaltyProgramUseCase,
            OnboardingDelegateProvider onboardingDynamicDelegate
    ) {
        this.host = host;
        this.fragmentProvider = fragmentProvider;
        this.schedulers = schedulers;
        this.errorMessageFactory = errorMessageFactory;
        this.eventTracker = eventTracker;
        this.ehrDelegate = ehrDelegate;
        this.invoicesUseCase = invoicesUseCase;
        this.serviceInfoDecorator = serviceInfoDecorator;
        this.zeroDataFactory = zeroDataFactory;
        this.paymentsCellsBuilder = paymentsCellsBuilder;
        this.serviceInfoUseCase = serviceInfoUseCase;
        this.notificationsCountEventBusProducer = notificationsCountEventBusProducer;
        this.waitOrderPaymentUseCase = waitOrderPaymentUseCase;
        this.getFeatureTogglesUseCase = getFeatureTogglesUseCase;
        this.observeLoyaltyProgramForSelectedEhrUseCase = observeLoyaltyProgramForSelectedEhrUseCase;
        this.loyaltyFlagFactory = loyaltyFlagFactory;
        this.googleAnalyticsEventTracker = googleAnalyticsEventTracker;
        this.convertServicesToInvoiceUseCase = convertServicesToInvoiceUseCase;
        this.argumentsProvider = argumentsProvider;
        this.forceReloadLoyaltyProgramUseCase = forceReloadLoyaltyProgramUseCase;
        this.onboardingDynamicDelegate = onboardingDynamicDelegate;
    }

    /**
     * The PaymentsListViewModel is returned through an Object return type.
     */
    @Override
    public final Object get() {
        // Resolves the ten eager providers in this order, before any check runs. An exception from
        // one of them ends the call before the view model store is consulted.
        PaymentsListFragment fragment = fragmentProvider.get();
        ErrorMapper errorMessageFactory = this.errorMessageFactory.get();
        final FeatureToggleUseCase getFeatureTogglesUseCase = this.getFeatureTogglesUseCase.get();
        final ApiHolder observeLoyaltyProgramForSelectedEhrUseCase = this.observeLoyaltyProgramForSelectedEhrUseCase.get();
        final LoyaltyFlagSingleFactory getLoyaltyProgramFeatureFlagUseCase = this.loyaltyFlagFactory.get();
        final Analytics googleAnalyticsEventTracker = this.googleAnalyticsEventTracker.get();
        final ValueHolder10 convertServicesToInvoiceUseCase = this.convertServicesToInvoiceUseCase.get();
        final PaymentsListArguments arguments = argumentsProvider.get();
        final ResultPair forceReloadLoyaltyProgramUseCase = this.forceReloadLoyaltyProgramUseCase.get();
        final OnboardingDelegate onboardingDynamicDelegate = this.onboardingDynamicDelegate.get();

        // Its only effect is the NullPointerException thrown when host is null.
        host.getClass();
        // Parameter checks of the module's provide method; lazy dependencies are checked as providers
        NullChecks.checkNotNullParameter("fragment", fragment);
        NullChecks.checkNotNullParameter("schedulers", schedulers);
        // The local errorMessageFactory shadows the field, so this check tests the resolved
        // ErrorMapper, unlike the provider checks around it.
        NullChecks.checkNotNullParameter("errorMessageFactory", errorMessageFactory);
        NullChecks.checkNotNullParameter("eventTracker", eventTracker);
        NullChecks.checkNotNullParameter("ehrDelegate", ehrDelegate);
        NullChecks.checkNotNullParameter("invoicesUseCase", invoicesUseCase);
        NullChecks.checkNotNullParameter("serviceInfoDecorator", serviceInfoDecorator);
        NullChecks.checkNotNullParameter("zeroDataFactory", zeroDataFactory);
        NullChecks.checkNotNullParameter("paymentsCellsBuilder", paymentsCellsBuilder);
        NullChecks.checkNotNullParameter("serviceInfoUseCase", serviceInfoUseCase);
        NullChecks.checkNotNullParameter(
                "notificationsCountEventBusProducer",
                notificationsCountEventBusProducer);
        NullChecks.checkNotNullParameter("waitOrderPaymentUseCase", waitOrderPaymentUseCase);
        // getFeatureTogglesUseCase and the names checked after it are locals from the top of the
        // method, so these checks test resolved instances.
        NullChecks.checkNotNullParameter("getFeatureTogglesUseCase", getFeatureTogglesUseCase);
        NullChecks.checkNotNullParameter("observeLoyaltyProgramForSelectedEhrUseCase", observeLoyaltyProgramForSelectedEhrUseCase);
        // The reported name follows the local variable, not the loyaltyFlagFactory field it came
        // from.
        NullChecks.checkNotNullParameter("getLoyaltyProgramFeatureFlagUseCase", getLoyaltyProgramFeatureFlagUseCase);
        NullChecks.checkNotNullParameter("googleAnalyticsEventTracker", googleAnalyticsEventTracker);
        NullChecks.checkNotNullParameter("convertServicesToInvoiceUseCase", convertServicesToInvoiceUseCase);
        NullChecks.checkNotNullParameter("forceReloadLoyaltyProgramUseCase", forceReloadLoyaltyProgramUseCase);
        NullChecks.checkNotNullParameter("onboardingDynamicDelegate", onboardingDynamicDelegate);

        // Arguments are positional and must match the factory constructor's order, which differs
        // from this module's field order. For example, serviceInfoUseCase comes before
        // serviceInfoDecorator, and forceReloadLoyaltyProgramUseCase comes before
        // convertServicesToInvoiceUseCase. Swapping two arguments of the same type would compile
        // without complaint.
        PaymentsListViewModelFactory providePaymentsListViewModel = new PaymentsListViewModelFactory(
                schedulers,
                eventTracker,
                ehrDelegate,
                invoicesUseCase,
                serviceInfoUseCase,
                serviceInfoDecorator,
                zeroDataFactory,
                paymentsCellsBuilder,
                notificationsCountEventBusProducer,
                waitOrderPaymentUseCase,
                arguments,
                errorMessageFactory,
                getFeatureTogglesUseCase,
                observeLoyaltyProgramForSelectedEhrUseCase,
                getLoyaltyProgramFeatureFlagUseCase,
                googleAnalyticsEventTracker,
                forceReloadLoyaltyProgramUseCase,
                convertServicesToInvoiceUseCase,
                onboardingDynamicDelegate
        );

        // Factory with a single initializer for the view model class
        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        // The initializer is keyed by the Kotlin class of PaymentsListViewModel, the same class
        // requested from the ViewModelProvider below.
        factoryBuilder.addInitializer(
                ReflectionFactoryHolder.getOrCreateKotlinClass(PaymentsListViewModel.class),
                providePaymentsListViewModel);
        ViewModelFactory viewModelFactory = factoryBuilder.build();
        // ViewModelProvider first looks in the fragment's ViewModelStore for a
        // PaymentsListViewModel. The factory is consulted only when none is stored, so repeated
        // get() calls for the same fragment return the same instance.
        PaymentsListViewModel result = new ViewModelProvider(fragment, viewModelFactory)
                .get(PaymentsListViewModel.class);
        // The looked-up view model passes through ProvisionChecks before it leaves the module.
        ProvisionChecks.checkProvidesNonNull(result);
        return result;
    }
}
