/*
 * Supplies the guest screen's presenter by resolving a fragment and two dependencies from injected
 * providers, then asking a ViewModelProvider scoped to that fragment for a GuestPresenter. The
 * factory's single initializer builds the presenter from the two dependencies. It runs only while
 * the fragment's ViewModel store holds no presenter yet, so repeated get calls for the same
 * fragment return the stored instance.
 */
package ru.syrivel.lk.guest.di;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.guest.view.GuestFragment;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.GuestPresenter;
import unnamed.ParamsSource;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.NullChecks;
import unnamed.ReflectionFactoryHolder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ViewReflector;

public final class GuestViewModelProvider implements Provider2 {
    /**
     * Only used for the null check through getClass; get calls no other method on it.
     */
    public final ViewReflector module;
    public final Provider3<GuestFragment> fragmentProvider;
    public final Provider3<ParamsSource> announcementBannerGatewayProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;

    public GuestViewModelProvider(ViewReflector guestModule, Provider3 fragmentProvider, Provider3 provider3, Provider3 provider32) {
        this.module = guestModule;
        this.fragmentProvider = fragmentProvider;
        this.announcementBannerGatewayProvider = provider3;
        this.schedulersProvider = provider32;
    }

    @Override
    public final Object get() {
        // All three providers are resolved before any null check, so each provider's get runs even
        // if an earlier value later proves null.
        GuestFragment fragmentProvider = this.fragmentProvider.get();
        ParamsSource announcementBannerGatewayProvider = this.announcementBannerGatewayProvider.get();
        AppointmentSourceProvider schedulersProvider = this.schedulersProvider.get();
        this.module.getClass();
        Intrinsics.checkNotNullParameter(fragmentProvider, "fragment");
        Intrinsics.checkNotNullParameter(announcementBannerGatewayProvider, "announcementBannerGateway");
        Intrinsics.checkNotNullParameter(schedulersProvider, "schedulers");
        // Captures the gateway and schedulers for the initializer registered below; the fragment
        // is used only as the store owner.
        GuestPresenterFactory guestModule$provideGuestViewModel$1 = new GuestPresenterFactory(announcementBannerGatewayProvider, schedulersProvider);
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        viewModelFactoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(GuestPresenter.class), guestModule$provideGuestViewModel$1);
        ViewModelFactory viewModelFactory = viewModelFactoryBuilder.build();
        GuestPresenter guestPresenter = new ViewModelProvider(fragmentProvider, viewModelFactory).get(GuestPresenter.class);
        // Fails at this point if the ViewModelProvider returned null, rather than handing null on
        // to the injector.
        AppointmentHelpers.checkProvidesNonNull(guestPresenter);
        return guestPresenter;
    }
}
