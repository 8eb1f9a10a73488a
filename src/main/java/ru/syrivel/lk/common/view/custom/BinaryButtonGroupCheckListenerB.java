/*
 * This is the mirror of BinaryButtonGroupCheckListener. When its button becomes checked, it
 * disables the first button so it can't be toggled off, unchecks and re-enables the second, then
 * runs the optional firstListener callback.
 */
package ru.syrivel.lk.common.view.custom;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import unnamed.NullChecks;
import unnamed.Action;
import unnamed.NoResult;

public final class BinaryButtonGroupCheckListenerB implements CompoundButton.OnCheckedChangeListener {
    public final BinaryButtonToggleGroup toggleGroup;

    public BinaryButtonGroupCheckListenerB(BinaryButtonToggleGroup toggleGroup) {
        this.toggleGroup = toggleGroup;
    }

    @Override
    public final void onCheckedChanged(CompoundButton it, boolean isChecked) {
        BinaryButtonToggleGroup toggleGroup = this.toggleGroup;
        NullChecks.checkNotNullParameter("this$0", toggleGroup);
        // Unchecked events are ignored, so the setChecked(false) below does not cascade through a
        // listener of this kind.
        if (isChecked) {
            toggleGroup.firstButton.setEnabled(false);
            ToggleButton secondButton = toggleGroup.secondButton;
            secondButton.setChecked(false);
            secondButton.setEnabled(true);
            Action<NoResult> action = toggleGroup.firstListener;
            if (action != null) {
                action.currentValue();
            }
        }
    }
}
