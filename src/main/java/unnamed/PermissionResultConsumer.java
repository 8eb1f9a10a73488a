/*
 * Handles the result of a runtime permission request for the communication-type screen. When
 * PermissionChecks.allGranted accepts the result map, the fragment navigates to the room.
 * Otherwise it shows an info dialog about denied audio and video permission, with allow and deny
 * buttons.
 */
package unnamed;

import java.util.Map;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.telemed.communicationType.view.CommunicationTypeChooseFragment;

public final class PermissionResultConsumer implements ValueConsumer {
    public final CommunicationTypeChooseFragment fragment;

    public PermissionResultConsumer(CommunicationTypeChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) {
        Map map = (Map) result;
        CommunicationTypeChooseFragment communicationTypeChooseFragment = this.fragment;
        NullChecks.checkNotNullParameter("this$0", communicationTypeChooseFragment);
        // A null result map is ignored, so neither navigation nor the dialog happens.
        if (map != null) {
            if (PermissionChecks.allGranted(map)) {
                communicationTypeChooseFragment.navigateToRoom();
            } else {
                CommonHelperKt.showInfoDialog(communicationTypeChooseFragment, 4002, R.string.audio_and_video_permission_denied, R.string.audio_and_video_permission_denied_content, null, R.string.allow, R.string.deny);
            }
        }
    }
}
