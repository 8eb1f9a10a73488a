/*
 * RxJava Action that, when run, sets its owner PinCodeViewModel's logout state to SUCCESS.
 */
package unnamed;

import ru.syrivel.lk.pincode.lockscreen.model.LockScreenLogoutState;

public final class LockScreenLogoutRunnable implements io.reactivex.functions.Action {
    public LockScreenLogoutRunnable(PinCodeViewModel pinCodeViewModel) {
        this.owner = pinCodeViewModel;
    }

    public final PinCodeViewModel owner;

    @Override
    public final void run() {
        PinCodeViewModel pinCodeViewModel = this.owner;
        // A null owner throws here, before the logout state is changed.
        NullChecks.checkNotNullParameter("this$0", pinCodeViewModel);
        pinCodeViewModel.getLogoutState().setValue(LockScreenLogoutState.SUCCESS);
    }
}
