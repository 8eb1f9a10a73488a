/*
 * Dagger Android builder base for creating the LoyaltyProgramFragment injector.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.loyaltyprogram.view.LoyaltyProgramFragment;

public abstract class LoyaltyProgramFragmentInjector extends AndroidInjector.Builder<LoyaltyProgramFragment> {}
