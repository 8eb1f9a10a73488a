package unnamed;

import io.reactivex.functions.Consumer;

/** Applies view settings to a PinCodePresenter (moved out of ActionConsumer4, case 8). */
public final class PinCodeSettingsConsumer implements Consumer {

    public final Object target;

    public PinCodeSettingsConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        ((PinCodePresenter) this.target).applySettings((ViewSettings) obj);
        return;
    }
}
