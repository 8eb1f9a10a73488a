/*
 * Provider whose switchId picks the search state object that get() returns. 0 yields a new
 * IdleSearchResults, any other value yields a new IdleStateFactory, and each call creates a fresh
 * instance.
 */
package unnamed;

import javax.inject.Provider;

import ru.syrivel.lk.decisions.search.di.DecisionsSearchModule;
import ru.syrivel.lk.vaccinations.search.di.VaccinationsSearchModule;

public final class SearchModuleProvider implements Provider {
    public final int switchId;
    public final Object module;

    public SearchModuleProvider(int switchId, Object module) {
        this.switchId = switchId;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch(switchId) {
            case 0: {
                // The module must be a DecisionsSearchModule for switchId 0 and a
                // VaccinationsSearchModule otherwise, or the cast throws. getClass() then throws
                // on a null module.
                DecisionsSearchModule module = (DecisionsSearchModule) this.module;

                module.getClass();
                return new IdleSearchResults();
            }
            default: {
                VaccinationsSearchModule module = (VaccinationsSearchModule) this.module;

                module.getClass();
                return new IdleStateFactory();
            }
        }
    }
}
