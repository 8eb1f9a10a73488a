/*
 * Declares an abstract Dagger AndroidInjector builder for DepositDetailsFragment.
 */
package unnamed;

import ru.syrivel.lk.payments.deposit.details.view.DepositDetailsFragment;

public abstract class DepositDetailsFragmentInjector
        extends dagger.android.AndroidInjector.Builder<DepositDetailsFragment> {}
