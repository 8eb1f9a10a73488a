/*
 * Maps each WhichButton constant by ordinal to a case number: POSITIVE to 1, NEGATIVE to 2,
 * NEUTRAL to 3, and any other constant to the array default 0.
 */
package unnamed;

import com.afollestad.materialdialogs.WhichButton;

public final class WhichButtonSwitchMap {
    public static final int[] $SwitchMap$com$afollestad$materialdialogs$WhichButton = new int[WhichButton.values().length];

    static {
        $SwitchMap$com$afollestad$materialdialogs$WhichButton[WhichButton.POSITIVE.ordinal()] = 1;
        $SwitchMap$com$afollestad$materialdialogs$WhichButton[WhichButton.NEGATIVE.ordinal()] = 2;
        $SwitchMap$com$afollestad$materialdialogs$WhichButton[WhichButton.NEUTRAL.ordinal()] = 3;
    }
}
