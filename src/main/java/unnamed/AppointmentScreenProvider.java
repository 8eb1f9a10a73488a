/*
 * Provider that creates a new ViewModelFactory, an inner class of the AppComponent it holds, on
 * each get() call.
 */
package unnamed;

import javax.inject.Provider;

public final class AppointmentScreenProvider implements Provider {
    public final AppComponent owner;

    public AppointmentScreenProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return owner.new ViewModelFactory();
    }
}
