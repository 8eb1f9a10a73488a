package unnamed;

import io.reactivex.functions.Consumer;

/** Resets the third part of a ThreePartHolder when navigation becomes Idle (moved out of EventConsumer, default case). */
public final class NavigationIdleConsumer implements Consumer {

    public final Object target;

    public NavigationIdleConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        ThreePartHolder threePartHolder = (ThreePartHolder) this.target;
        NavigationState navigationState = (NavigationState) obj;
        // Only Idle resets the third part; every other navigation state is ignored.
        if (navigationState instanceof NavigationState.Idle) {
            threePartHolder.third.reset();
            return;
        }
        return;
    }
}
