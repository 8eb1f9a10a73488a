/*
 * Supplies a detail-screen view model for one of two features, chosen by an integer id fixed at
 * construction: id 0 builds the pediatric growth detail view model, and any other id builds the
 * referral detail view model. The constructor stores a module object and eleven dependency
 * providers. Depending on the id, get() resolves some of those providers immediately and passes
 * the rest on unresolved. For growth, the view model comes from an androidx ViewModelProvider
 * scoped to the fragment, while for referrals creation is delegated to a static method on
 * ReferralDetailModule.
 */
package ru.syrivel.lk.pediatrics.growth.detail.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthDetailFragment;
import ru.syrivel.lk.referrals.details.di.ReferralDetailModule;
import ru.syrivel.lk.referrals.details.view.ReferralDetailFragment;

import unnamed.AppointmentHelpers;
import unnamed.BindingProvider;
import unnamed.BuildMetadataProvider;
import unnamed.CoreUtils;
import unnamed.DependencyProvider;
import unnamed.ErrorMessageFactory;
import unnamed.Intrinsics;
import unnamed.ItemWrapper;
import unnamed.PagedInfectionsProvider;
import unnamed.PediatricsGrowthCreateUseCase;
import unnamed.PediatricsGrowthDetailViewModel;
import unnamed.PediatricsGrowthRemoveUseCase;
import unnamed.PediatricsGrowthUpdateUseCase;
import unnamed.ReferralDetailViewModel;
import unnamed.ReflectionFactoryHolder;
import unnamed.RepositoryHolder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class GrowthDetailProvider implements BindingProvider {

    /**
     * Branch selector read by get(): 0 selects the growth branch, and every other value, such as 1
     * or -1, falls to the referral branch.
     */
    public final int providerId;

    /**
     * Cast in get() to CoreUtils when providerId is 0 and to ReferralDetailModule otherwise, so
     * the object must match the id or the cast throws ClassCastException.
     */
    public final Object module;

    public final DependencyProvider fragmentProvider;

    public final DependencyProvider schedulersProvider;

    /**
     * The use-case provider fields are named for the growth branch, but the referral branch
     * forwards these same fields by position to ReferralDetailModule without resolving them.
     */
    public final DependencyProvider createUseCaseProvider;

    public final DependencyProvider updateUseCaseProvider;

    public final DependencyProvider removeUseCaseProvider;

    public final DependencyProvider patientAgeUseCaseProvider;

    public final DependencyProvider recordInfoUseCaseProvider;

    public final DependencyProvider selectedEhrUseCaseProvider;

    public final DependencyProvider argumentsProvider;

    public final DependencyProvider errorMessageFactoryProvider;

    public final DependencyProvider eventTrackerProvider;

    /**
     * Arguments are stored as given, with no checks. The id comes last and decides how get()
     * interprets the module and each provider.
     */
    public GrowthDetailProvider(Object obj, DependencyProvider fragmentProvider, DependencyProvider schedulersProvider,
            DependencyProvider createUseCaseProvider, DependencyProvider updateUseCaseProvider, DependencyProvider removeUseCaseProvider,
            DependencyProvider patientAgeUseCaseProvider, DependencyProvider recordInfoUseCaseProvider, BuildMetadataProvider selectedEhrUseCaseProvider,
            DependencyProvider argumentsProvider, BindingProvider errorMessageFactoryProvider, DependencyProvider eventTrackerProvider, int i) {
        this.providerId = i;
        this.module = obj;
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulersProvider;
        this.createUseCaseProvider = createUseCaseProvider;
        this.updateUseCaseProvider = updateUseCaseProvider;
        this.removeUseCaseProvider = removeUseCaseProvider;
        this.patientAgeUseCaseProvider = patientAgeUseCaseProvider;
        this.recordInfoUseCaseProvider = recordInfoUseCaseProvider;
        this.selectedEhrUseCaseProvider = selectedEhrUseCaseProvider;
        this.argumentsProvider = argumentsProvider;
        this.errorMessageFactoryProvider = errorMessageFactoryProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override // unnamed.BindingProvider
    public final Object get() {
        // Fields used by both branches are copied into locals once before the switch.
        int i = this.providerId;
        DependencyProvider errorMessageFactoryProvider = this.errorMessageFactoryProvider;
        DependencyProvider fragmentProvider = this.fragmentProvider;
        Object obj = this.module;
        switch (i) {
            case 0:
                // The CoreUtils module is only null-checked by getClass() below, and none of its
                // methods are called.
                CoreUtils coreUtils = (CoreUtils) obj;
                // The fragment is resolved again on every get() call, and it becomes the owner of
                // the ViewModel store used below.
                PediatricsGrowthDetailFragment fragment = (PediatricsGrowthDetailFragment) fragmentProvider.get();
                // Schedulers, arguments, the error-message factory and the event tracker stay
                // unresolved here, so the providers themselves go into the initializer. The
                // fragment and the six use-case providers are the seven resolved with get().
                DependencyProvider schedulersProvider = this.schedulersProvider;
                PediatricsGrowthCreateUseCase createUseCase = (PediatricsGrowthCreateUseCase) this.createUseCaseProvider.get();
                PediatricsGrowthUpdateUseCase updateUseCase = (PediatricsGrowthUpdateUseCase) this.updateUseCaseProvider.get();
                PediatricsGrowthRemoveUseCase removeUseCase = (PediatricsGrowthRemoveUseCase) this.removeUseCaseProvider.get();
                ItemWrapper itemWrapper = (ItemWrapper) this.patientAgeUseCaseProvider.get();
                RepositoryHolder repositoryHolder = (RepositoryHolder) this.recordInfoUseCaseProvider.get();
                PagedInfectionsProvider pagedInfectionsProvider = (PagedInfectionsProvider) this.selectedEhrUseCaseProvider.get();
                // getClass() throws NullPointerException when the module field is null, before any
                // view model work starts.
                coreUtils.getClass();
                // Each resolved value or unresolved provider is checked under the name of the
                // parameter it feeds.
                Intrinsics.checkNotNullParameter("fragment", fragment);
                Intrinsics.checkNotNullParameter("schedulers", schedulersProvider);
                Intrinsics.checkNotNullParameter("pediatricsGrowthCreateUseCase", createUseCase);
                Intrinsics.checkNotNullParameter("pediatricsGrowthUpdateUseCase", updateUseCase);
                Intrinsics.checkNotNullParameter("pediatricsGrowthRemoveUseCase", removeUseCase);
                Intrinsics.checkNotNullParameter("pediatricsGrowthPatientAgeUseCase", itemWrapper);
                Intrinsics.checkNotNullParameter("pediatricsGrowthGetRecordInfoUseCase", repositoryHolder);
                Intrinsics.checkNotNullParameter("getSelectedEhrUseCase", pagedInfectionsProvider);
                DependencyProvider argumentsProvider = this.argumentsProvider;
                Intrinsics.checkNotNullParameter("arguments", argumentsProvider);
                Intrinsics.checkNotNullParameter("errorMessageFactory", errorMessageFactoryProvider);
                DependencyProvider eventTrackerProvider = this.eventTrackerProvider;
                Intrinsics.checkNotNullParameter("eventTracker", eventTrackerProvider);
                // The initializer captures every dependency. ViewModelProvider asks its factory to
                // create an instance only when the fragment's store holds no
                // PediatricsGrowthDetailViewModel yet, so these captured values matter only on the
                // first call for a given fragment.
                final PediatricsGrowthDetailModule$providePediatricsDetailViewModel$1 pediatricsGrowthDetailModule$providePediatricsDetailViewModel$1 = new PediatricsGrowthDetailModule$providePediatricsDetailViewModel$1(schedulersProvider, createUseCase, updateUseCase, removeUseCase, itemWrapper, repositoryHolder, pagedInfectionsProvider, argumentsProvider, errorMessageFactoryProvider, eventTrackerProvider);
                ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
                // The initializer is registered under the Kotlin class of
                // PediatricsGrowthDetailViewModel, which is the same type requested from the
                // provider below.
                viewModelFactoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(PediatricsGrowthDetailViewModel.class), pediatricsGrowthDetailModule$providePediatricsDetailViewModel$1);
                ViewModelFactory viewModelFactory = viewModelFactoryBuilder.build();
                // Scoping to the fragment ties the view model to that fragment's ViewModelStore. A
                // later get() for the same fragment returns the stored instance, even though all
                // providers above were resolved again.
                ViewModelProvider viewModelProvider = new ViewModelProvider(fragment, viewModelFactory);
                PediatricsGrowthDetailViewModel pediatricsGrowthDetailViewModel = viewModelProvider.get(PediatricsGrowthDetailViewModel.class);
                // The result passes through checkProvidesNonNull before it is handed to the
                // caller.
                AppointmentHelpers.checkProvidesNonNull(pediatricsGrowthDetailViewModel);
                return pediatricsGrowthDetailViewModel;
            default:
                // Any id other than 0 lands here, so the module must be a ReferralDetailModule.
                ReferralDetailModule referralDetailModule = (ReferralDetailModule) obj;
                ReferralDetailFragment referralDetailFragment = (ReferralDetailFragment) fragmentProvider.get();
                DependencyProvider referralSchedulersProvider = this.schedulersProvider;
                DependencyProvider referralCreateProvider = this.createUseCaseProvider;
                DependencyProvider referralUpdateProvider = this.updateUseCaseProvider;
                DependencyProvider referralRemoveProvider = this.removeUseCaseProvider;
                DependencyProvider referralPatientAgeProvider = this.patientAgeUseCaseProvider;
                DependencyProvider referralRecordInfoProvider = this.recordInfoUseCaseProvider;
                DependencyProvider referralSelectedEhrProvider = this.selectedEhrUseCaseProvider;
                DependencyProvider referralArgumentsProvider = this.argumentsProvider;
                // Only the fragment and the error-message factory are resolved in this branch. The
                // other nine providers are forwarded as providers, unlike the growth branch, which
                // resolves the use cases itself and forwards the error-message provider
                // unresolved.
                ErrorMessageFactory errorMessageFactory = (ErrorMessageFactory) errorMessageFactoryProvider.get();
                DependencyProvider referralEventTrackerProvider = this.eventTrackerProvider;
                // As in the growth branch, getClass() only fails fast on a null module, because
                // the factory method called next is static and does not use the instance.
                referralDetailModule.getClass();
                ReferralDetailViewModel provideReferralDetailViewModel$referrals_release = ReferralDetailModule.provideReferralDetailViewModel$referrals_release(referralDetailFragment, referralSchedulersProvider, referralCreateProvider, referralUpdateProvider, referralRemoveProvider, referralPatientAgeProvider, referralRecordInfoProvider, referralSelectedEhrProvider, referralArgumentsProvider, errorMessageFactory, referralEventTrackerProvider);
                // Same non-null pass as the growth branch, applied to the referral view model
                // before it is returned.
                AppointmentHelpers.checkProvidesNonNull(provideReferralDetailViewModel$referrals_release);
                return provideReferralDetailViewModel$referrals_release;
        }
    }
}
