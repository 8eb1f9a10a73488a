/*
 * Zero-argument callback capturing a room fragment and a Uri; invoking it fetches the fragment's
 * delegated URI launcher and opens that Uri, returning Unit.
 */
package ru.syrivel.lk.telemed.room.view;

import android.net.Uri;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Unit;
import unnamed.UriOpener;

public final class RoomOpenUriAction extends Lambda implements Function0 {

    public final TelemedRoomFragment roomFragment;
    /**
     * Set once at construction and opened unchanged on every invoke.
     */
    public final Uri uri;

    public RoomOpenUriAction(TelemedRoomFragment roomFragment, Uri uri) {
        super(0);
        this.roomFragment = roomFragment;
        this.uri = uri;
    }

    @Override
    public Object invoke() {
        ((UriOpener.Launcher) roomFragment.uriOpenerDelegate.getValue(
            TelemedRoomFragment.delegatedProperties[1])).open(uri);
        return Unit.INSTANCE;
    }
}
