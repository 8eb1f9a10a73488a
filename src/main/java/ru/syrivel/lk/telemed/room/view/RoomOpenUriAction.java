package ru.syrivel.lk.telemed.room.view;

import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * A callback that opens the captured uri through the launcher held in the fragment's second
 * delegated property.
 */
public final class RoomOpenUriAction extends Lambda implements Function0 {

    public final TelemedRoomFragment roomFragment;
    public final Uri uri;

    public RoomOpenUriAction(TelemedRoomFragment roomFragment, Uri uri) {
        super(0);
        this.roomFragment = roomFragment;
        this.uri = uri;
    }

    @Override
    public Object invoke() {
        roomFragment.getCamera().launch(uri);
        return Unit.INSTANCE;
    }
}
