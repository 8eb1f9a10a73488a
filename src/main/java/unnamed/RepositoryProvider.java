/*
 * Provider whose switchId picks what get() returns. 0 builds a new EmptyAppointmentStub on each
 * call, and any other value returns the shared SummarySectionTypeMapper.INSTANCE.
 */
package unnamed;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider {
    public final int switchId;
    public final RetrofitHolder module;

    public RepositoryProvider(RetrofitHolder module, int switchId) {
        this.switchId = switchId;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch(switchId) {
            case 0: {
                RetrofitHolder module = this.module;

                // getClass() throws NullPointerException when the module is null; the module is
                // not otherwise used.
                module.getClass();
                return new EmptyAppointmentStub();
            }
            default: {
                RetrofitHolder module = this.module;

                module.getClass();
                return SummarySectionTypeMapper.INSTANCE;
            }
        }
    }
}
