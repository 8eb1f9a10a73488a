package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Adds access to the back-press dispatcher on top of the state owner contract.
 */
public interface OnBackPressedOwner extends StateOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
