/*
 * Accessibility delegate that lets the wrapped delegate set up a node first, then adds one
 * labelled click action whose label comes from a string resource.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class LabelledAccessibilityDelegate extends AccessibilityDelegateWrapper {
    public final AccessibilityNodeInfoWrapper.ActionWrapper actionInfo;

    public LabelledAccessibilityDelegate(Context context, int i) {
        // 16 is the id of the click action
        this.actionInfo = new AccessibilityNodeInfoWrapper.ActionWrapper(16, context.getString(i));
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper nodeInfo) {
        // The wrapped delegate runs first on the raw node, so the labelled action is added after
        // any setup it does.
        this.delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.node);
        nodeInfo.addAction(this.actionInfo);
    }
}
