package ru.syrivel.lk.telemed.room.model;

import unnamed.ApplyFunction;
import unnamed.LoginResult;

/**
 * The default case of DispatchingFunction3.apply, moved here because its version of TelemedRoomViewModel (loginWithCredentials; the build's view model has it inline) stays out of the build.
 */
public final class TelemedLoginFunction implements ApplyFunction {
    public final Object target;

    public TelemedLoginFunction(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object apply(Object item) {
                return TelemedRoomViewModel.loginWithCredentials((TelemedRoomViewModel) this.target, (LoginResult) item);
    }
}
