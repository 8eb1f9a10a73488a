package ru.syrivel.lk.faq.start.di;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.faq.start.arguments.FaqStartArguments;
import ru.syrivel.lk.faq.start.view.FaqStartFragment;

import unnamed.NullChecks;
import unnamed.Provider2;
import unnamed.Provider3;

/**
 * Variant 8 of DoctorsSearchRouter.get, moved here because FaqStartFragment stays out of the build (many own errors).
 */
public final class FaqStartArgumentsProvider implements Provider2 {
    public final Object module;
    public final Provider3 dependencyProvider;

    public FaqStartArgumentsProvider(Object obj, Provider3 provider3) {
        this.module = obj;
        this.dependencyProvider = provider3;
    }

    @Override
    public final Object get() {
                FaqStartModule faqStartModule = (FaqStartModule) this.module;
                FaqStartFragment fragment2 = (FaqStartFragment) this.dependencyProvider.get();
                faqStartModule.getClass();
                NullChecks.checkNotNullParameter("fragment", fragment2);
                Lazy lazyOf2 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProvideFaqArgumentsGetArgs(fragment2, fragment2));
                FaqStartArguments obj3 = (FaqStartArguments) lazyOf2.getValue();
                dagger.internal.Preconditions.checkNotNullFromProvides(obj3);
                return obj3;
    }
}
