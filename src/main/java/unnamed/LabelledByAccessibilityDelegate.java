/*
 * Accessibility delegate that, after the default node setup, marks the node as labelled by the
 * owner layout's text field.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class LabelledByAccessibilityDelegate extends android.view.View.AccessibilityDelegate {
    public final LabelHolder owner;

    public LabelledByAccessibilityDelegate(LabelHolder labelHolder) {
        this.owner = labelHolder;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // The super call comes first so the default node fields are filled before the label is
        // attached.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        EditText editText = this.owner.inputLayout.getEditText();
        // A layout with no text field leaves the node unlabelled.
        if (editText != null) {
            accessibilityNodeInfo.setLabeledBy(editText);
        }
    }
}
