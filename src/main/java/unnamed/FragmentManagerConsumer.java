/*
 * Reacts to an integer level delivered through Consumer2 by calling one FragmentManager method
 * when the level is exactly 80, ignoring every other value.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer2 {
    public final FragmentManager fragmentManager;

    public FragmentManagerConsumer(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        // A non-Integer argument throws ClassCastException here, and a null one fails at
        // intValue().
        Integer level = (Integer) obj;
        FragmentManager fragmentManager = this.fragmentManager;
        // getClass() throws NullPointerException if no manager was supplied.
        fragmentManager.getClass();
        if (level.intValue() == 80) {
            fragmentManager.mxa6r0Zve7E0ROGthnl1jyF8();
        }
    }
}
