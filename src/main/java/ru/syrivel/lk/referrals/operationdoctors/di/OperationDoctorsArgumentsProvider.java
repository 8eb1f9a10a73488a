package ru.syrivel.lk.referrals.operationdoctors.di;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.referrals.operationdoctors.arguments.OperationDoctorsArguments;
import ru.syrivel.lk.referrals.operationdoctors.view.OperationDoctorsFragment;

import unnamed.NullChecks;
import unnamed.Provider2;
import unnamed.Provider3;

/**
 * Variant 11 of DoctorsSearchRouter.get, moved here because OperationDoctorsFragment stays out of the build (many own errors).
 */
public final class OperationDoctorsArgumentsProvider implements Provider2 {
    public final Object module;
    public final Provider3 dependencyProvider;

    public OperationDoctorsArgumentsProvider(Object obj, Provider3 provider3) {
        this.module = obj;
        this.dependencyProvider = provider3;
    }

    @Override
    public final Object get() {
                OperationDoctorsModule operationDoctorsModule = (OperationDoctorsModule) this.module;
                OperationDoctorsFragment fragment3 = (OperationDoctorsFragment) this.dependencyProvider.get();
                operationDoctorsModule.getClass();
                NullChecks.checkNotNullParameter("fragment", fragment3);
                Lazy lazyOf3 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ArgumentsSupplier(fragment3, fragment3));
                OperationDoctorsArguments obj4 = (OperationDoctorsArguments) lazyOf3.getValue();
                dagger.internal.Preconditions.checkNotNullFromProvides(obj4);
                return obj4;
    }
}
