/*
 * Abstract Dagger AndroidInjector builder for ChangeEmailDialogFragment, with no members of its
 * own.
 */
package unnamed;

import ru.syrivel.lk.email.change.view.ChangeEmailDialogFragment;

public abstract class ChangeEmailFragmentBuilder
        extends dagger.android.AndroidInjector.Builder<ChangeEmailDialogFragment> {
}
