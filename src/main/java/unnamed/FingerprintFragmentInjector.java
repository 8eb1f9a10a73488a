/*
 * Abstract Dagger AndroidInjector builder bound to AddFingerprintFragment, with no members of its
 * own.
 */
package unnamed;

import dagger.android.AndroidInjector;
import ru.syrivel.lk.pincode.fingerprint.view.AddFingerprintFragment;

public abstract class FingerprintFragmentInjector extends AndroidInjector.Builder<AddFingerprintFragment> {
}
