package unnamed;

import io.reactivex.functions.Consumer;

/** On subscribe, sets the banners of a CuprumBannersViewModel to Idle (moved out of ActionConsumer, case 4). */
public final class BannersIdleConsumer implements Consumer {

    public final Object captured;

    public BannersIdleConsumer(Object obj) {
        this.captured = obj;
    }

    @Override
    public final void accept(Object obj) {
        CuprumBannersViewModel bannersViewModel = (CuprumBannersViewModel) this.captured;
        bannersViewModel.getBannersSubject().setValue(BannersState.Idle.INSTANCE);
        return;
    }
}
