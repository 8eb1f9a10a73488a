/*
 * Runs when the balloon's popup window is dismissed: it stops any animation still on the view held
 * in the balloon's CzZMYoHvXo6Z8 field, then calls the balloon's iIilfuZaFlSg5L1puZ method.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import com.skydoves.balloon.Balloon;

public final class BalloonDismissListener implements PopupWindow.OnDismissListener {

    public final Balloon balloon;

    public BalloonDismissListener(Balloon balloon) {
        this.balloon = balloon;
    }

    @Override
    public final void onDismiss() {
        final Balloon balloon = this.balloon;
        Intrinsics.checkNotNullParameter("this$0", balloon);
        final View view = balloon.CzZMYoHvXo6Z8.X3Yl47W6qeLqh;
        final Animation animation = view.getAnimation();
        // Cancel and reset run only when an animation is attached, while clearAnimation detaches
        // it either way.
        if (animation != null) {
            animation.cancel();
            animation.reset();
        }
        view.clearAnimation();
        balloon.iIilfuZaFlSg5L1puZ();
    }
}
