/*
 * Dagger Android injector builder type for ChooseCosmetologyFragment; it declares no members.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.services.cosmetology.choose.view.ChooseCosmetologyFragment;

public abstract class ChooseCosmetologyFragmentModule extends dagger.android.AndroidInjector.Builder<ChooseCosmetologyFragment> {
}
