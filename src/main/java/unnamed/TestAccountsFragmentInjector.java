/*
 * Abstract Dagger AndroidInjector builder for TestAccountsFragment. It declares no members of its
 * own.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.auth.accounts.view.TestAccountsFragment;

public abstract class TestAccountsFragmentInjector extends AndroidInjector.Builder<TestAccountsFragment> {
}
