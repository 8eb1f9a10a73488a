/*
 * Dagger injector builder type for GuestLoginFragment, with no added members.
 */
package unnamed;

import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment;

public abstract class GuestLoginFragmentInjector extends dagger.android.AndroidInjector.Builder<GuestLoginFragment> {
}
