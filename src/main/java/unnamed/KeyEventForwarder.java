/*
 * Adapts a ViewTags.UnhandledKeyListener to the platform listener, ignoring the view and key event
 * and returning the target's perform() result as the handled flag.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class KeyEventForwarder implements View.OnUnhandledKeyEventListener {

    public final ViewTags.UnhandledKeyListener target;

    public KeyEventForwarder(ViewTags.UnhandledKeyListener target) {
        this.target = target;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        return target.perform();
    }
}
