/*
 * Abstract Dagger Android injector builder for InstructionDetailDialogFragment, adding no members.
 */
package unnamed;

import ru.syrivel.lk.common.instructiotions.blockItem.view.InstructionDetailDialogFragment;

public abstract class InstructionDetailFragmentInjectorBase
        extends dagger.android.AndroidInjector.Builder<InstructionDetailDialogFragment> {
}
