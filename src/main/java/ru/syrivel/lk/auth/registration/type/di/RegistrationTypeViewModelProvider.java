/*
 * Builds the registration-type view model scoped to a fragment. It wraps four dependencies in a
 * creation lambda and registers that lambda under the view model's Kotlin class in a factory
 * builder. It then asks an androidx ViewModelProvider bound to the fragment for the instance, so
 * the lambda runs only when the fragment's store has none yet.
 */
package ru.syrivel.lk.auth.registration.type.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.auth.registration.type.view.RegistrationTypeFragment;
import ru.syrivel.lk.domain.apptext.AppTextSource;

import unnamed.GatewayModule;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OptionalDecisionMapper;
import unnamed.ReflectionFactoryHolder;
import unnamed.RegistrationTypeViewModel;
import unnamed.SchedulerProvider;
import unnamed.TimedAutoRefresh;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class RegistrationTypeViewModelProvider
{
    public static RegistrationTypeViewModel provideViewModel(
            GatewayModule module,
            RegistrationTypeFragment fragment,
            OptionalDecisionMapper view,
            AppTextSource presenter,
            SchedulerProvider schedulers,
            TimedAutoRefresh logger
    )
    {
        // Calling getClass on the module throws NullPointerException when the module is null, so a
        // missing module fails here before any factory work.
        module.getClass();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        // The lambda takes view, schedulers, presenter and logger in that order, which differs
        // from the parameter order, so keep it aligned with the lambda's constructor when changing
        // either.
        ProvideViewModelLambda object = new ProvideViewModelLambda(view, schedulers, presenter, logger);
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        builder.addFactory(ReflectionFactoryHolder.getOrCreateKotlinClass(RegistrationTypeViewModel.class), object);
        ViewModelFactory factory = builder.build();

        // ViewModelProvider returns the instance already held by the fragment's ViewModelStore
        // when one exists, so on a repeat call the factory and its lambda are built but not
        // invoked.
        RegistrationTypeViewModel provideForManagedClass = new ViewModelProvider(fragment, factory).get(RegistrationTypeViewModel.class);
        dagger.internal.Preconditions.checkNotNullFromProvides(provideForManagedClass);
        return provideForManagedClass;
    }
}
