/*
 * Supplies the ConsultationsViewModel for a LaunchFragment as a Provider2. Each get() call first
 * resolves the fragment, the zero-data factory, five telemed values and the remote config
 * observer, then runs a named non-null check on every dependency. It then registers a
 * LaunchViewModelFunction under the Kotlin class of ConsultationsViewModel in a
 * ViewModelFactoryBuilder. The built factory goes to an androidx ViewModelProvider scoped to the
 * fragment, which returns the view model already stored for that fragment or creates one through
 * the factory. Nine dependencies reach the function still as providers, the rest as resolved
 * instances.
 */
package ru.syrivel.lk.launch.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.launch.view.LaunchFragment;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.AppointmentsCanceledUseCase;
import unnamed.ConsultationsViewModel;
import unnamed.DataHolder;
import unnamed.GetAppointmentsBookedUseCaseFactory;
import unnamed.GetCurrentPinCodeUseCaseFactory;
import unnamed.GetNumberOfAppointmentsCanceledUseCaseFactory;
import unnamed.GetRegisteredViaAppUseCaseFactory;
import unnamed.GetTelemedAllConsultationsResumedFactory;
import unnamed.GetTelemedFilesReceivedUseCaseFactory;
import unnamed.GetTelemedMessagesReceivedUseCaseFactory;
import unnamed.GetTelemedMessagesSentUseCaseFactory;
import unnamed.InstanceProvider;
import unnamed.NullChecks;
import unnamed.IsFirstAppLaunchUseCaseFactory;
import unnamed.IsUserAuthorizedUseCase;
import unnamed.IsUserAuthorizedUseCaseFactory;
import unnamed.GetCurrentPinCodeUseCase;
import unnamed.LaunchFragmentProvider;
import unnamed.ModelHolder9;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.ServiceInfoUseCases;
import unnamed.SessionService;
import unnamed.GetTelemedMessagesSentUseCase;
import unnamed.IsFirstAppLaunchUseCase;
import unnamed.GetAppointmentsBookedUseCase;
import unnamed.RemoteConfigReadyObserver;
import unnamed.ValueWrapper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ViewModelHolder;
import unnamed.ViewModelHolder2;
import unnamed.ViewReflector;
import unnamed.ZeroDataFactoryProvider;

public final class LaunchViewModelProvider implements Provider2 {
    /**
     * Only getClass() is called on this in get(), which throws NullPointerException when it is
     * null; nothing else is read from it.
     */
    public final ViewReflector appComponent;
    public final Provider3<LaunchFragment> fragmentProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<SessionService> eventTrackerProvider;
    public final Provider3<IsUserAuthorizedUseCase> isUserAuthorizedUseCaseProvider;
    public final Provider3<GetCurrentPinCodeUseCase> getCurrentPinCodeUseCaseProvider;
    public final Provider3<ServiceInfoUseCases> serverInfoModelProvider;
    public final Provider3<DefaultZeroDataFactory> zeroDataFactoryProvider;
    public final Provider3<IsFirstAppLaunchUseCase> isFirstAppLaunchUseCaseProvider;
    public final Provider3<ViewModelHolder2> registeredViaAppUseCaseProvider;
    public final Provider3<GetAppointmentsBookedUseCase> appointmentsBookedUseCaseProvider;
    public final Provider3<AppointmentsCanceledUseCase> appointmentsCanceledUseCaseProvider;
    public final Provider3<GetTelemedMessagesSentUseCase> telemedMessagesSentUseCaseProvider;
    public final Provider3<DataHolder> telemedFilesSentUseCaseProvider;
    public final Provider3<ValueWrapper> telemedMessagesReceivedUseCaseProvider;
    public final Provider3<ViewModelHolder> telemedFilesReceivedUseCaseProvider;
    public final Provider3<ModelHolder9> telemedConsultationsResumedProvider;
    public final Provider3<RemoteConfigReadyObserver> remoteConfigReadyObserverProvider;

    /**
     * Each factory or provider argument is stored unresolved in a field of Provider3 type, so no
     * dependency is fetched until get() runs.
     */
    public LaunchViewModelProvider(ViewReflector appComponent, LaunchFragmentProvider fragmentProvider, Provider3 schedulersProvider, Provider3 eventTrackerProvider, IsUserAuthorizedUseCaseFactory isUserAuthorizedUseCaseProvider, GetCurrentPinCodeUseCaseFactory getCurrentPinCodeUseCaseProvider, InstanceProvider serverInfoModelProvider, ZeroDataFactoryProvider zeroDataFactoryProvider, IsFirstAppLaunchUseCaseFactory isFirstAppLaunchUseCaseProvider, GetRegisteredViaAppUseCaseFactory registeredViaAppUseCaseProvider, GetAppointmentsBookedUseCaseFactory appointmentsBookedUseCaseProvider, GetNumberOfAppointmentsCanceledUseCaseFactory appointmentsCanceledUseCaseProvider, GetTelemedMessagesSentUseCaseFactory telemedMessagesSentUseCaseProvider, InstanceProvider telemedFilesSentUseCaseProvider, GetTelemedMessagesReceivedUseCaseFactory telemedMessagesReceivedUseCaseProvider, GetTelemedFilesReceivedUseCaseFactory telemedFilesReceivedUseCaseProvider, GetTelemedAllConsultationsResumedFactory telemedConsultationsResumedProvider, Provider3 remoteConfigReadyObserverProvider) {
        this.appComponent = appComponent;
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulersProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.isUserAuthorizedUseCaseProvider = isUserAuthorizedUseCaseProvider;
        this.getCurrentPinCodeUseCaseProvider = getCurrentPinCodeUseCaseProvider;
        this.serverInfoModelProvider = serverInfoModelProvider;
        this.zeroDataFactoryProvider = zeroDataFactoryProvider;
        this.isFirstAppLaunchUseCaseProvider = isFirstAppLaunchUseCaseProvider;
        this.registeredViaAppUseCaseProvider = registeredViaAppUseCaseProvider;
        this.appointmentsBookedUseCaseProvider = appointmentsBookedUseCaseProvider;
        this.appointmentsCanceledUseCaseProvider = appointmentsCanceledUseCaseProvider;
        this.telemedMessagesSentUseCaseProvider = telemedMessagesSentUseCaseProvider;
        this.telemedFilesSentUseCaseProvider = telemedFilesSentUseCaseProvider;
        this.telemedMessagesReceivedUseCaseProvider = telemedMessagesReceivedUseCaseProvider;
        this.telemedFilesReceivedUseCaseProvider = telemedFilesReceivedUseCaseProvider;
        this.telemedConsultationsResumedProvider = telemedConsultationsResumedProvider;
        this.remoteConfigReadyObserverProvider = remoteConfigReadyObserverProvider;
    }

    /**
     * The seven get() calls below run on every invocation, even when the fragment already holds a
     * view model and the factory goes unused; an exception from any of them ends the method before
     * the checks or the factory are reached.
     */
    @Override // unnamed.Provider2
    public final Object get() {
        LaunchFragment launchFragment = fragmentProvider.get();
        DefaultZeroDataFactory defaultZeroDataFactory = zeroDataFactoryProvider.get();
        GetTelemedMessagesSentUseCase valueHolder14 = telemedMessagesSentUseCaseProvider.get();
        DataHolder dataHolder = telemedFilesSentUseCaseProvider.get();
        ValueWrapper valueWrapper = telemedMessagesReceivedUseCaseProvider.get();
        ViewModelHolder viewModelHolder = telemedFilesReceivedUseCaseProvider.get();
        ModelHolder9 modelHolder9 = telemedConsultationsResumedProvider.get();
        RemoteConfigReadyObserver valueHolder7 = remoteConfigReadyObserverProvider.get();
        // Dereferences appComponent so that a null component fails here with NullPointerException;
        // the returned class is discarded.
        appComponent.getClass();
        NullChecks.checkNotNullParameter("fragment", launchFragment);
        // For schedulers through the canceled-appointments dependency, the checks test the
        // provider objects themselves, not the values they would supply, because those nine are
        // passed on unresolved.
        NullChecks.checkNotNullParameter("schedulers", this.schedulersProvider);
        NullChecks.checkNotNullParameter("eventTracker", this.eventTrackerProvider);
        NullChecks.checkNotNullParameter("isUserAuthorizedUseCase", this.isUserAuthorizedUseCaseProvider);
        NullChecks.checkNotNullParameter("getCurrentPinCodeUseCase", this.getCurrentPinCodeUseCaseProvider);
        // The local copy is used both for the check and as an argument to LaunchViewModelFunction
        // below, so both see the same reference.
        Provider3<ServiceInfoUseCases> provider3 = this.serverInfoModelProvider;
        NullChecks.checkNotNullParameter("getServerInfoModel", provider3);
        NullChecks.checkNotNullParameter("zeroDataFactory", defaultZeroDataFactory);
        Provider3<IsFirstAppLaunchUseCase> provider32 = this.isFirstAppLaunchUseCaseProvider;
        NullChecks.checkNotNullParameter("isFirstAppLaunchUseCase", provider32);
        Provider3<ViewModelHolder2> provider33 = this.registeredViaAppUseCaseProvider;
        NullChecks.checkNotNullParameter("getRegisteredViaAppUseCase", provider33);
        Provider3<GetAppointmentsBookedUseCase> provider34 = this.appointmentsBookedUseCaseProvider;
        NullChecks.checkNotNullParameter("getAppointmentsBookedUseCase", provider34);
        Provider3<AppointmentsCanceledUseCase> provider35 = this.appointmentsCanceledUseCaseProvider;
        NullChecks.checkNotNullParameter("getNumberOfAppointmentsCanceledUseCase", provider35);
        NullChecks.checkNotNullParameter("getTelemedMessagesSentUseCase", valueHolder14);
        NullChecks.checkNotNullParameter("getTelemedFilesSentUseCase", dataHolder);
        NullChecks.checkNotNullParameter("getTelemedMessagesReceivedUseCase", valueWrapper);
        NullChecks.checkNotNullParameter("getTelemedFilesReceivedUseCase", viewModelHolder);
        NullChecks.checkNotNullParameter("getTelemedAllConsultationsResumed", modelHolder9);
        NullChecks.checkNotNullParameter("remoteConfigReadyObserver", valueHolder7);
        // A new builder and factory are made on each call; the builder gets a single entry, keyed
        // by the Kotlin class of ConsultationsViewModel.
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // Arguments are positional: the four providers from fields, then the five provider locals,
        // then the zero-data factory and the six resolved telemed and remote-config values, so
        // reordering fields or locals changes what the function receives.
        viewModelFactoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(ConsultationsViewModel.class), new LaunchViewModelFunction(this.schedulersProvider, this.eventTrackerProvider, this.isUserAuthorizedUseCaseProvider, this.getCurrentPinCodeUseCaseProvider, provider3, provider32, provider33, provider34, provider35, defaultZeroDataFactory, valueHolder14, dataHolder, valueWrapper, viewModelHolder, modelHolder9, valueHolder7));
        ViewModelFactory viewModelFactoryBuild = viewModelFactoryBuilder.build();
        // ViewModelProvider looks in the fragment's ViewModelStore first, so while the fragment's
        // store lives the same ConsultationsViewModel is returned and the factory is consulted
        // only when none is stored yet.
        ConsultationsViewModel viewModel = new ViewModelProvider(launchFragment, viewModelFactoryBuild).get(ConsultationsViewModel.class);
        // The view model passes through AppointmentHelpers.checkProvidesNonNull and is then
        // returned as a plain Object, as Provider2.get() declares.
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
