/*
 * Lets the wrapped platform delegate fill the accessibility node, then clears its collection info,
 * so the view is not announced as a collection.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionInfoAccessibilityDelegate extends AccessibilityDelegateWrapper {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        View.AccessibilityDelegate platformDelegate = this.platformDelegate;
        AccessibilityNodeInfo info = nodeInfo.info;
        platformDelegate.onInitializeAccessibilityNodeInfo(view, info);
        // This must run after the platform call, or the delegate would write the collection info
        // back.
        info.setCollectionInfo(null);
    }
}
