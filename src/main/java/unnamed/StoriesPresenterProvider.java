package unnamed;

import ru.syrivel.lk.common.view.fragments.BaseFragment;
import ru.syrivel.lk.fullscreenstories.common.FullScreenStoriesManager;

/**
 * Each get() builds a new FullScreenStoriesNavigator; T only bounds the presenter's type, and nothing here
 * uses it.
 */
public final class StoriesPresenterProvider<T extends BaseFragment & FullScreenStoriesManager.DestinationListener> implements Provider2 {
    public final Provider3<HomeTabController> callbackProvider;

    /**
     * The factory is stored as the HomeTabController provider, so it must implement Provider3.
     */
    public StoriesPresenterProvider(Provider3 callbackProvider) {
        this.callbackProvider = callbackProvider;
    }

    @Override
    public final Object get() {
        return new FullScreenStoriesNavigator<>(callbackProvider.get());
    }
}
