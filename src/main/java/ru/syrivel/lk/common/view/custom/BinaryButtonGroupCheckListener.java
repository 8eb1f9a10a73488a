/*
 * When the button it is attached to becomes checked, this listener makes the pair act as a
 * one-of-two choice. It disables the second button so it can't be toggled off, unchecks and
 * re-enables the first, then runs the optional secondListener callback.
 */
package ru.syrivel.lk.common.view.custom;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import unnamed.NullChecks;
import unnamed.Action;
import unnamed.NoResult;

public final class BinaryButtonGroupCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BinaryButtonToggleGroup toggleGroup;

    public BinaryButtonGroupCheckListener(BinaryButtonToggleGroup toggleGroup) {
        this.toggleGroup = toggleGroup;
    }

    @Override
    public final void onCheckedChanged(CompoundButton it, boolean isChecked) {
        BinaryButtonToggleGroup toggleGroup = this.toggleGroup;
        NullChecks.checkNotNullParameter("this$0", toggleGroup);
        // Unchecked events are ignored, so the setChecked(false) below does not cascade through a
        // listener of this kind.
        if (isChecked) {
            toggleGroup.secondButton.setEnabled(false);
            ToggleButton firstButton = toggleGroup.firstButton;
            firstButton.setChecked(false);
            firstButton.setEnabled(true);
            Action<NoResult> action = toggleGroup.secondListener;
            if (action != null) {
                action.currentValue();
            }
        }
    }
}
