/*
 * Click handler for the telemed room that flips the fragment's stored camera facing between 0 and
 * 1 and then asks the SDK camera manager to switch to that camera at high video quality.
 */
package unnamed;

import android.view.View;

import com.melbevex.sdk.Melbevex;
import com.melbevex.sdk.hardware.ICameraManager;
import com.melbevex.sdk.hardware.VideoQuality;


import ru.syrivel.lk.telemed.room.view.TelemedRoomFragment;

public final class CameraSwitchClickListener implements View.OnClickListener {

    public final TelemedRoomFragment fragment;

    public CameraSwitchClickListener(TelemedRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TelemedRoomFragment roomFragment = fragment;
        NullChecks.checkNotNullParameter("this$0", roomFragment);
        // Any value other than 0 becomes 0, so 0 becomes 1 and 1 becomes 0; the field is written
        // before setCamera reads it, so the manager gets the new facing.
        roomFragment.cameraFacing = roomFragment.cameraFacing == 0 ? 1 : 0;
        // The manager is looked up from the fragment's context on every click, so the fragment
        // must be attached or requireContext throws.
        ICameraManager cameraManager = Melbevex.getCameraManager(roomFragment.requireContext());
        NullChecks.checkNotNullExpressionValue("getCameraManager(requireContext())", cameraManager);
        cameraManager.setCamera(roomFragment.cameraFacing, VideoQuality.VIDEO_QUALITY_HIGH);
    }
}
