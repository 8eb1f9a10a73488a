/*
 * Supplies one of three view models, chosen by an integer id fixed at construction: the
 * password-change SMS code view model for 0, the decisions search view model for 1, and the
 * vaccinations search view model for any other value. The module and the four provider handles are
 * stored untyped and cast inside each branch, so the id must match the module and providers passed
 * in, or a ClassCastException follows. Case 0 builds its view model through an AndroidX
 * ViewModelProvider scoped to a dialog fragment, while the other cases delegate to static methods
 * on their modules.
 */
package ru.syrivel.lk.auth.password.change.sms.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.auth.password.change.sms.view.PasswordChangeSmsCodeDialogFragment;
import ru.syrivel.lk.decisions.search.di.DecisionsSearchModule;
import ru.syrivel.lk.decisions.search.view.DecisionsSearchFragment;
import ru.syrivel.lk.vaccinations.search.di.VaccinationsSearchModule;
import ru.syrivel.lk.vaccinations.search.view.VaccinationsSearchFragment;

import unnamed.AppointmentHelpers;
import unnamed.BundleFactory;
import unnamed.ChangePasswordViewModel;
import unnamed.CombinedViewModel;
import unnamed.DecisionsSearchViewModel;
import unnamed.Intrinsics;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.ViewModelFactoryBuilder;

public final class SmsCodeScreenProvider implements Provider2 {
    /**
     * Selector for get(): 0 and 1 have their own branches, and every other value, for example 2 or
     * -1, takes the default branch.
     */
    public final int id;
    /**
     * Typed Object because its real type depends on id: BundleFactory for 0, DecisionsSearchModule
     * for 1, VaccinationsSearchModule otherwise.
     */
    public final Object module;
    /**
     * These raw providers yield different types per branch, so the casts in get() are where a
     * mismatch with id shows up.
     */
    public final Provider3 fragmentProvider;
    public final Provider3 schedulers;
    public final Provider3 args;
    public final Provider3 confirmPasswordChangeUseCase;

    public SmsCodeScreenProvider(Object module, Provider3 fragmentProvider, Provider3 schedulers, Provider3 args, Provider3 confirmPasswordChangeUseCase, int id) {
        this.id = id;
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.schedulers = schedulers;
        this.args = args;
        this.confirmPasswordChangeUseCase = confirmPasswordChangeUseCase;
    }

    @Override
    public Object get() {
        int id = this.id;
        Provider3 confirmPasswordChangeUseCase = this.confirmPasswordChangeUseCase;
        Provider3 args = this.args;
        Provider3 fragmentProvider = this.fragmentProvider;
        Provider3 schedulers = this.schedulers;
        Object module = this.module;
        // The id picks which screen's view model this shared provider builds.
        switch (id) {
            case 0:
                // Throws ClassCastException if this provider was constructed with id 0 but a
                // different module.
                BundleFactory smsCodeModule = (BundleFactory) module;
                PasswordChangeSmsCodeDialogFragment passwordChangeSmsCodeDialogFragment = (PasswordChangeSmsCodeDialogFragment) schedulers.get();
                // getClass() throws NullPointerException on a null module, so a missing module
                // fails before the view model is built.
                smsCodeModule.getClass();
                Intrinsics.checkNotNullParameter("schedulers", fragmentProvider);
                Intrinsics.checkNotNullParameter("fragment", passwordChangeSmsCodeDialogFragment);
                Intrinsics.checkNotNullParameter("args", args);
                Intrinsics.checkNotNullParameter("confirmPasswordChangeUseCase", confirmPasswordChangeUseCase);
                // Dependencies are handed over as providers, so the creator resolves them only if
                // the factory actually runs.
                PasswordChangeSmsCodeViewModelCreator providePasswordChangeSmsCodeViewModel = new PasswordChangeSmsCodeViewModelCreator(args, fragmentProvider, confirmPasswordChangeUseCase);
                ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
                viewModelFactoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(ChangePasswordViewModel.class), providePasswordChangeSmsCodeViewModel);
                // Returns the ChangePasswordViewModel already stored for this dialog fragment if
                // one exists; the creator runs only on the first request.
                ChangePasswordViewModel changePasswordViewModel = (ChangePasswordViewModel) new ViewModelProvider(passwordChangeSmsCodeDialogFragment, viewModelFactoryBuilder.build()).get(ChangePasswordViewModel.class);
                AppointmentHelpers.checkProvidesNonNull(changePasswordViewModel);
                return changePasswordViewModel;
            case 1:
                DecisionsSearchModule decisionsSearchModule = (DecisionsSearchModule) module;
                DecisionsSearchFragment decisionsSearchFragment = (DecisionsSearchFragment) fragmentProvider.get();
                // Used only as a null check: the provider method called next is static and does
                // not use this module instance.
                decisionsSearchModule.getClass();
                // The fragment is resolved here, and the other three providers are passed on
                // unresolved to the module's static method.
                DecisionsSearchViewModel decisionsSearchViewModel = DecisionsSearchModule.provideDecisionsSearchViewModel(decisionsSearchFragment, schedulers, args, confirmPasswordChangeUseCase);
                AppointmentHelpers.checkProvidesNonNull(decisionsSearchViewModel);
                return decisionsSearchViewModel;
            // Any id other than 0 or 1 reaches this branch, so, for example, id 2 or id -5 both
            // yield the vaccinations search view model.
            default:
                VaccinationsSearchModule vaccinationsSearchModule = (VaccinationsSearchModule) module;
                VaccinationsSearchFragment vaccinationsSearchFragment = (VaccinationsSearchFragment) fragmentProvider.get();
                vaccinationsSearchModule.getClass();
                // As in the case above, only the fragment is resolved here; the module's static
                // method receives the remaining providers unresolved.
                CombinedViewModel vaccinationsSearchViewModel = VaccinationsSearchModule.provideVaccinationsSearchViewModel(vaccinationsSearchFragment, schedulers, args, confirmPasswordChangeUseCase);
                AppointmentHelpers.checkProvidesNonNull(vaccinationsSearchViewModel);
                return vaccinationsSearchViewModel;
        }
    }
}
