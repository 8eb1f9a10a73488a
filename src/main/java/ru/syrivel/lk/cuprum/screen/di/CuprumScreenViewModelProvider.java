/*
 * Builds the CuprumBannersViewModel for the Cuprum banners screen, scoped to its fragment. The
 * constructor only stores providers. Each call to get pulls every dependency, null-checks it,
 * wraps the dependencies in a producer, registers that producer in a one-entry factory and passes
 * the factory to androidx ViewModelProvider. Because ViewModelProvider returns any instance
 * already held in the fragment's ViewModelStore, the factory is consulted only when the store has
 * none, and later calls discard the dependencies they fetched.
 */
package ru.syrivel.lk.cuprum.screen.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.cuprum.screen.view.CuprumScreenFragment;

import unnamed.BundleFactory;
import unnamed.CellsBuilderProvider;
import unnamed.BannersDelegateProvider;
import unnamed.ComponentDelegate;
import unnamed.ComponentRegistry;
import unnamed.CuprumBannerMapper;
import unnamed.CuprumBannersViewModel;
import unnamed.EhrGuardDelegateProvider;
import unnamed.NullChecks;
import unnamed.Provider;
import unnamed.ValueProvider;
import unnamed.ReflectionFactoryHolder;
import unnamed.SchedulerProvider;
import unnamed.UseCaseImpl;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ZeroDataFactoryProvider;
import unnamed.BannerPresenter;

public final class CuprumScreenViewModelProvider implements Provider {
    public final ValueProvider<BannerPresenter> bannersDelegateProvider;
    public final ValueProvider<DefaultZeroDataFactory> zeroDataFactoryProvider;
    public final ValueProvider<CuprumScreenFragment> fragmentProvider;
    public final ValueProvider<SchedulerProvider> schedulersProvider;
    public final ValueProvider<CuprumBannerMapper> cellsBuilderProvider;
    public final ValueProvider<UseCaseImpl> ehrGuardDelegateProvider;
    public final BundleFactory appScopeProvider;

    /**
     * Nothing is resolved here, so each get call sees whatever the providers return at that
     * moment.
     */
    public CuprumScreenViewModelProvider(BundleFactory appScope, ComponentDelegate fragmentProvider, ValueProvider schedulerProvider, CellsBuilderProvider cellsBuilderProvider, BannersDelegateProvider bannersDelegateProvider, ZeroDataFactoryProvider zeroDataFactoryProvider, EhrGuardDelegateProvider ehrGuardDelegateProvider) {
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulerProvider;
        this.cellsBuilderProvider = cellsBuilderProvider;
        this.appScopeProvider = appScope;
        this.zeroDataFactoryProvider = zeroDataFactoryProvider;
        this.bannersDelegateProvider = bannersDelegateProvider;
        this.ehrGuardDelegateProvider = ehrGuardDelegateProvider;
    }

    @Override
    public final Object get() {
        CuprumScreenFragment fragment = this.fragmentProvider.get();
        SchedulerProvider schedulers = this.schedulersProvider.get();
        CuprumBannerMapper cuprumBannersCellsBuilder = this.cellsBuilderProvider.get();
        BannerPresenter cuprumBannersDelegate = this.bannersDelegateProvider.get();
        DefaultZeroDataFactory zeroDataFactory = this.zeroDataFactoryProvider.get();
        UseCaseImpl ehrGuardDelegate = this.ehrGuardDelegateProvider.get();
        // The value is never used; calling getClass only makes a null app scope throw
        // NullPointerException at this point.
        this.appScopeProvider.getClass();
        // Each check throws, naming the parameter, if a provider returned null, before any factory
        // or ViewModel is built.
        NullChecks.checkNotNullParameter("fragment", fragment);
        NullChecks.checkNotNullParameter("schedulers", schedulers);
        NullChecks.checkNotNullParameter("cuprumBannersCellsBuilder", cuprumBannersCellsBuilder);
        NullChecks.checkNotNullParameter("cuprumBannersDelegate", cuprumBannersDelegate);
        NullChecks.checkNotNullParameter("zeroDataFactory", zeroDataFactory);
        NullChecks.checkNotNullParameter("ehrGuardDelegate", ehrGuardDelegate);
        // The fragment is not captured; it serves only as the ViewModelStore owner below.
        CuprumScreenModule$provideViewModel$1 factoryProducer = new CuprumScreenModule$provideViewModel$1(schedulers, cuprumBannersDelegate, cuprumBannersCellsBuilder, zeroDataFactory, ehrGuardDelegate);

        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        // The key comes from the same class that is requested from the ViewModelProvider below, so
        // the two must change together.
        builder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(CuprumBannersViewModel.class), factoryProducer);
        ViewModelFactory factory = builder.build();

        // The instance lives in the fragment's ViewModelStore, so it survives configuration
        // changes and is shared by every get call on that fragment.
        CuprumBannersViewModel viewModel = new ViewModelProvider(fragment, factory).get(CuprumBannersViewModel.class);
        ComponentRegistry.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
