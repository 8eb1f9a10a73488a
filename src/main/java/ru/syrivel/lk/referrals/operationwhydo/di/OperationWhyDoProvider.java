/*
 * Supplies a view model for dependency injection, choosing one of two screens by the variant fixed
 * at construction. Each get() call fetches a fragment and a SessionService from the stored
 * providers and casts the shared module object to the type that variant expects. It then returns a
 * view model tied to that fragment.
 */
package ru.syrivel.lk.referrals.operationwhydo.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.referrals.operationwhydo.view.OperationWhyDoFragment;
import ru.syrivel.lk.visiontest.visiontestfirststepinfo.di.VisionTestFirstStepInfoModule;
import ru.syrivel.lk.visiontest.visiontestfirststepinfo.view.VisionTestFirstStepInfoFragment;

import unnamed.AppointmentHelpers;
import unnamed.DependencyFactory;
import unnamed.DependencyProvider;
import unnamed.EventTrackingHolder;
import unnamed.InstanceProvider;
import unnamed.Intrinsics;
import unnamed.ReflectionFactoryHolder;
import unnamed.SessionService;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.WhyDoItEventTracker;
import unnamed.WhyDoItRegistry;

public final class OperationWhyDoProvider implements DependencyFactory {
    // 0 provides the operation why-do view model, any other value the vision test first step info one
    public final int variant;
    public final DependencyProvider eventTrackerProvider;
    public final DependencyProvider fragmentProvider;
    /**
     * get() casts this to WhyDoItRegistry for variant 0 and to VisionTestFirstStepInfoModule
     * otherwise, so a module that does not match the variant fails with ClassCastException. No
     * method of it is called beyond getClass().
     */
    public final Object module;

    public OperationWhyDoProvider(Object module, InstanceProvider fragmentProvider, DependencyProvider eventTrackerProvider, int variant) {
        this.variant = variant;
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public final Object get() {
        int variant = this.variant;
        DependencyProvider eventTrackerProvider = this.eventTrackerProvider;
        DependencyProvider fragmentProvider = this.fragmentProvider;
        Object module = this.module;
        switch (variant) {
            case 0:
                WhyDoItRegistry tracker = (WhyDoItRegistry) module;
                OperationWhyDoFragment fragment = (OperationWhyDoFragment) fragmentProvider.get();
                SessionService eventTracker = (SessionService) eventTrackerProvider.get();
                // getClass() throws NullPointerException if module is null, which is the only use
                // of the module in this branch.
                tracker.getClass();
                Intrinsics.checkNotNullParameter("fragment", fragment);
                Intrinsics.checkNotNullParameter("eventTracker", eventTracker);
                // The initializer holds the event tracker and is registered only for
                // WhyDoItEventTracker, so the built factory creates just that class.
                OperationWhyDoModule$provideOperationWhyDoViewModel$1 initializer = new OperationWhyDoModule$provideOperationWhyDoViewModel$1(eventTracker);
                ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
                viewModelFactoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(WhyDoItEventTracker.class), initializer);
                ViewModelFactory build = viewModelFactoryBuilder.build();
                // AndroidX ViewModelProvider returns the instance already kept in the fragment's
                // ViewModelStore if there is one and runs the initializer only otherwise. Repeated
                // get() calls on the same fragment therefore yield the same view model.
                WhyDoItEventTracker tracker1 = new ViewModelProvider(fragment, build).get(WhyDoItEventTracker.class);
                AppointmentHelpers.checkProvidesNonNull(tracker1);
                return tracker1;
            default:
                VisionTestFirstStepInfoModule tracker2 = (VisionTestFirstStepInfoModule) module;
                VisionTestFirstStepInfoFragment fragment2 = (VisionTestFirstStepInfoFragment) fragmentProvider.get();
                SessionService eventTracker2 = (SessionService) eventTrackerProvider.get();
                tracker2.getClass();
                // The module's static provideViewModel builds this view model, so the module
                // instance is only null-checked above.
                EventTrackingHolder tracker3 = VisionTestFirstStepInfoModule.provideViewModel(fragment2, eventTracker2);
                AppointmentHelpers.checkProvidesNonNull(tracker3);
                return tracker3;
        }
    }
}
