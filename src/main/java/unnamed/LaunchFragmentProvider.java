package unnamed;

import ru.syrivel.lk.launch.view.LaunchFragment;

/**
 * Supplies the LaunchFragment instance its injector was built for.
 */
public final class LaunchFragmentProvider implements Provider3<LaunchFragment> {
    public final LaunchFragment instance;

    public LaunchFragmentProvider(LaunchFragment instance) {
        this.instance = instance;
    }

    @Override
    public final LaunchFragment get() {
        return instance;
    }
}
