/*
 * Abstract Dagger AndroidInjector builder for LockScreenFragment with no members of its own.
 */
package unnamed;

import ru.syrivel.lk.pincode.lockscreen.view.LockScreenFragment;

public abstract class LockScreenFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<LockScreenFragment> {
}
