package unnamed;

import io.reactivex.functions.Consumer;
import ru.syrivel.lk.pincode.lockscreen.model.LockScreenLogoutState;

/** Moves the logout state of a PinCodeViewModel to PROGRESS (moved out of ActionConsumer4, case 9). */
public final class LogoutProgressConsumer implements Consumer {

    public final Object target;

    public LogoutProgressConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        PinCodeViewModel this_9 = (PinCodeViewModel) this.target;
        // The payload is not read, so any emission moves the logout state to PROGRESS.
        this_9.logoutState.onNext(LockScreenLogoutState.PROGRESS);
        return;
    }
}
