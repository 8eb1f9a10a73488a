/*
 * Provider that returns a new Placeholder7 on every get(). It first dereferences the module, so a
 * null module throws a NullPointerException.
 */
package unnamed;

import javax.inject.Provider;

import ru.syrivel.lk.lifestyletest.lifestyletestcommoninfo.di.LifestyleTestCommonInfoModule;

public final class LifestyleTestCommonInfoProvider implements Provider {
    public final LifestyleTestCommonInfoModule module;

    public LifestyleTestCommonInfoProvider(LifestyleTestCommonInfoModule module){
        this.module = module;
    }

    @Override
    public final Object get() {
        this.module.getClass();
        return new Placeholder7();
    }
}
