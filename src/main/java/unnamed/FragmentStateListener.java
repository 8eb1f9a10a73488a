/*
 * Callback pair that receives a fragment manager entry when it is attached and when it is
 * detached.
 */
package unnamed;

import androidx.fragment.app.FragmentManager$SkGhdaWEKaWfcqtwESGtUicNna;

public interface FragmentStateListener {
    void onFragmentAttached(FragmentManager$SkGhdaWEKaWfcqtwESGtUicNna entry);

    void onFragmentDetached(FragmentManager$SkGhdaWEKaWfcqtwESGtUicNna entry);
}
