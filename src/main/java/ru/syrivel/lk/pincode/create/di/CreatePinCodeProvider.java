/*
 * Supplies one of two unrelated objects, chosen by the switchId given at construction, from nine
 * provider fields whose names fit only the first case. With switchId 0 it builds a
 * CreatePinCodeViewModel for the fragment from fragmentProvider, through a ViewModelFactory whose
 * single initializer receives the other providers unresolved. Any other switchId resolves all nine
 * providers at once, casts each result to a fixed type, and constructs a fresh AppComponentHolder
 * on every call. The module object is cast to AnimatorListener or FragmentUtils2 to match the case
 * and is only null-checked.
 */
package ru.syrivel.lk.pincode.create.di;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.pincode.create.model.CreatePinCodeViewModel;
import ru.syrivel.lk.pincode.create.view.CreatePinCodeFragment;

import unnamed.AicTt6tLZg6rTm5HMO0Fpjno;
import unnamed.AnimatorListener;
import unnamed.AppComponentHolder;
import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.EhrProvider;
import unnamed.FragmentUtils2;
import unnamed.GetPersonalRecommendationProfileUseCase;
import unnamed.IsPatientSentChildrenInfoUseCase;
import unnamed.PagedInfectionsProvider;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.RecommendationRepository;
import unnamed.ServiceHolder8;
import unnamed.StateHolder9;
import unnamed.ValueHolder11;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class CreatePinCodeProvider implements Provider2 {

    /**
     * 0 selects the view-model binding; every other value selects the AppComponentHolder branch.
     */
    public final int switchId;
    /**
     * Declared as Object because its required type depends on switchId; a non-null module of
     * another type fails with ClassCastException in get().
     */
    public final Object module;
    /**
     * Raw Provider3 handles. In the default branch each one supplies an object unrelated to its
     * name, e.g. fragmentProvider yields a PagedInfectionsProvider and
     * getPinSettingsUseCaseProvider yields the schedulers.
     */
    public final Provider3 fragmentProvider;
    public final Provider3 schedulersProvider;
    public final Provider3 argsProvider;
    public final Provider3 resourceManagerProvider;
    public final Provider3 eventTrackerProvider;
    public final Provider3 fingerprintManagerProvider;
    public final Provider3 savePinCodeUseCaseProvider;
    public final Provider3 encodePinCodeUseCaseProvider;
    public final Provider3 getPinSettingsUseCaseProvider;

    /**
     * The caller must pair switchId with a matching module and providers; nothing here checks that
     * they agree.
     */
    public CreatePinCodeProvider(Object module, Provider3 fragmentProvider, Provider3 schedulersProvider, Provider3 argsProvider, Provider3 resourceManagerProvider, Provider3 eventTrackerProvider, Provider3 fingerprintManagerProvider, Provider2 savePinCodeUseCaseProvider, Provider2 encodePinCodeUseCaseProvider, Provider3 getPinSettingsUseCaseProvider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulersProvider;
        this.argsProvider = argsProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.fingerprintManagerProvider = fingerprintManagerProvider;
        this.savePinCodeUseCaseProvider = savePinCodeUseCaseProvider;
        this.encodePinCodeUseCaseProvider = encodePinCodeUseCaseProvider;
        this.getPinSettingsUseCaseProvider = getPinSettingsUseCaseProvider;
    }

    @Override
    public Object get() {
        int switchId = this.switchId;
        Provider3 getPinSettingsUseCaseProvider = this.getPinSettingsUseCaseProvider;
        Provider3 encodePinCodeUseCaseProvider = this.encodePinCodeUseCaseProvider;
        Provider3 savePinCodeUseCaseProvider = this.savePinCodeUseCaseProvider;
        Provider3 fingerprintManagerProvider = this.fingerprintManagerProvider;
        Provider3 eventTrackerProvider = this.eventTrackerProvider;
        Provider3 resourceManagerProvider = this.resourceManagerProvider;
        Provider3 argsProvider = this.argsProvider;
        Provider3 schedulersProvider = this.schedulersProvider;
        Provider3 fragmentProvider = this.fragmentProvider;
        Object module = this.module;
        // The same provider class serves two bindings; switchId selects which one is built.
        switch (switchId) {
            // Only the fragment is resolved here; the remaining providers go to the initializer as
            // handles and are null-checked as handles.
            case 0:
                AnimatorListener animatorListener = (AnimatorListener) module;
                CreatePinCodeFragment fragment = (CreatePinCodeFragment) fragmentProvider.get();
                // getClass() throws NullPointerException if the module is null; none of its
                // methods are used.
                animatorListener.getClass();
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Intrinsics.checkNotNullParameter(schedulersProvider, "schedulers");
                Intrinsics.checkNotNullParameter(argsProvider, "args");
                Intrinsics.checkNotNullParameter(resourceManagerProvider, "resourceManager");
                Intrinsics.checkNotNullParameter(eventTrackerProvider, "eventTracker");
                Intrinsics.checkNotNullParameter(fingerprintManagerProvider, "FingerprintManager");
                Intrinsics.checkNotNullParameter(savePinCodeUseCaseProvider, "savePinCodeUseCase");
                Intrinsics.checkNotNullParameter(encodePinCodeUseCaseProvider, "encodePinCodeUseCase");
                Intrinsics.checkNotNullParameter(getPinSettingsUseCaseProvider, "getPinSettingsUseCase");
                // The constructor takes the providers in a different order from the fields
                // (schedulers, eventTracker, resourceManager, savePinCode, fingerprintManager,
                // args, encodePinCode, getPinSettings), so any change to either list must keep
                // them aligned.
                ru.syrivel.lk.pincode.create.di.CreatePinCodeModule$providePinCodeViewModel$1 provider = new CreatePinCodeModule$providePinCodeViewModel$1(schedulersProvider, eventTrackerProvider, resourceManagerProvider, savePinCodeUseCaseProvider, fingerprintManagerProvider, argsProvider, encodePinCodeUseCaseProvider, getPinSettingsUseCaseProvider);
                ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
                // The key comes from CreatePinCodeViewModel.class through iWxGtQnFK3Ejj4XQu0, and
                // the same class is requested from ViewModelProvider below.
                viewModelFactoryBuilder.addInitializer(AicTt6tLZg6rTm5HMO0Fpjno.iWxGtQnFK3Ejj4XQu0(CreatePinCodeViewModel.class), provider);
                ViewModelFactory viewModelFactory = viewModelFactoryBuilder.build();
                // Scoped to the fragment's ViewModelStore, so a later call for the same fragment
                // returns the stored model and the initializer is not run again.
                CreatePinCodeViewModel viewModel = new ViewModelProvider(fragment, viewModelFactory).get(CreatePinCodeViewModel.class);
                AppointmentHelpers.checkProvidesNonNull(viewModel);
                return viewModel;
            // Every provider is resolved and cast before any null check. A provider that yields
            // the wrong type fails at its cast with ClassCastException, while one that yields null
            // passes the cast and fails at the matching checkNotNullParameter.
            default:
                FragmentUtils2 fragmentUtils2 = (FragmentUtils2) module;
                // The casts follow position, not field names: for example, the object from
                // eventTrackerProvider is used as IsPatientSentChildrenInfoUseCase.
                PagedInfectionsProvider getSelectedEhrUseCase = (PagedInfectionsProvider) fragmentProvider.get();
                GetPersonalRecommendationProfileUseCase getPersonalRecommendationProfileUseCase = (GetPersonalRecommendationProfileUseCase) schedulersProvider.get();
                ValueHolder11 sendMainPatientHasChildrenUseCase = (ValueHolder11) argsProvider.get();
                StateHolder9 sendChildPatientHasChildrenUseCase = (StateHolder9) resourceManagerProvider.get();
                IsPatientSentChildrenInfoUseCase isPatientSentChildrenInfoUseCase = (IsPatientSentChildrenInfoUseCase) eventTrackerProvider.get();
                ServiceHolder8 isPatientHasChildrenUseCase = (ServiceHolder8) fingerprintManagerProvider.get();
                EhrProvider getMainEhrUseCase = (EhrProvider) savePinCodeUseCaseProvider.get();
                RecommendationRepository badgesRepository = (RecommendationRepository) encodePinCodeUseCaseProvider.get();
                AppointmentSourceProvider schedulers = (AppointmentSourceProvider) getPinSettingsUseCaseProvider.get();
                fragmentUtils2.getClass();
                Intrinsics.checkNotNullParameter(getSelectedEhrUseCase, "getSelectedEhrUseCase");
                Intrinsics.checkNotNullParameter(getPersonalRecommendationProfileUseCase, "getPersonalRecommendationProfileUseCase");
                Intrinsics.checkNotNullParameter(sendMainPatientHasChildrenUseCase, "sendMainPatientHasChildrenUseCase");
                Intrinsics.checkNotNullParameter(sendChildPatientHasChildrenUseCase, "sendChildPatientHasChildrenUseCase");
                Intrinsics.checkNotNullParameter(isPatientSentChildrenInfoUseCase, "isPatientSentChildrenInfoUseCase");
                Intrinsics.checkNotNullParameter(isPatientHasChildrenUseCase, "isPatientHasChildrenUseCase");
                Intrinsics.checkNotNullParameter(getMainEhrUseCase, "getMainEhrUseCase");
                Intrinsics.checkNotNullParameter(badgesRepository, "badgesRepository");
                Intrinsics.checkNotNullParameter(schedulers, "schedulers");
                // Argument order differs from resolution order: schedulers from
                // getPinSettingsUseCaseProvider comes first and getSelectedEhrUseCase from
                // fragmentProvider comes fourth. A new holder is built on each call, with no
                // scoping or caching.
                return new AppComponentHolder(schedulers, badgesRepository, getMainEhrUseCase, getSelectedEhrUseCase, getPersonalRecommendationProfileUseCase, isPatientHasChildrenUseCase, isPatientSentChildrenInfoUseCase, sendChildPatientHasChildrenUseCase, sendMainPatientHasChildrenUseCase);
        }
    }
}
