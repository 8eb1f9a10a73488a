package unnamed;

import io.reactivex.functions.Consumer;
import java.util.List;

/** Passes updated banners to the banners subject of a BannerPresenter (moved out of SwitchedCallback2, case 1). */
public final class BannersListConsumer implements Consumer {

    public final Object payload;

    public BannersListConsumer(Object payload) {
        this.payload = payload;
    }

    @Override
    public void accept(Object input) {
        BannerPresenter model = (BannerPresenter) this.payload;
        List list = (List) input;
        model.getBannersSubject().setValue(list);
        return;
    }
}
