/*
 * Abstract Dagger Android injector builder for AddMedCardInstructionFragment, with no members.
 */
package unnamed;

import ru.syrivel.lk.addmedcard.instruction.view.AddMedCardInstructionFragment;

public abstract class AddMedCardInstructionFragmentInjector
        extends dagger.android.AndroidInjector.Builder<AddMedCardInstructionFragment>
{
}
