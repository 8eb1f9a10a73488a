/*
 * Abstract Dagger AndroidInjector builder typed to PasswordChangeFragment, with no members of its
 * own.
 */
package unnamed;

import ru.syrivel.lk.auth.password.change.view.PasswordChangeFragment;

public abstract class PasswordChangeFragmentInjector
extends dagger.android.AndroidInjector.Builder<PasswordChangeFragment> {
}
