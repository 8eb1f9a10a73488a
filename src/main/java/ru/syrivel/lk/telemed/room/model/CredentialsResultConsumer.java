package ru.syrivel.lk.telemed.room.model;

import io.reactivex.functions.Consumer;
import unnamed.LoginAction;

/** Passes a login result to TelemedRoomViewModel.onCredentialsResult (moved out of SwitchConsumer5, default case). */
public final class CredentialsResultConsumer implements Consumer {

    public final Object owner;

    public CredentialsResultConsumer(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Here the owner must be a TelemedRoomViewModel and the value a LoginAction.
        TelemedRoomViewModel.onCredentialsResult((TelemedRoomViewModel) this.owner, (LoginAction) obj);
        return;
    }
}
