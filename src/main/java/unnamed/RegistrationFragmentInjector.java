/*
 * Abstract Dagger Android injector builder bound to RegistrationFragment; it adds no members of
 * its own.
 */
package unnamed;

import ru.syrivel.lk.auth.registration.view.RegistrationFragment;

public abstract class RegistrationFragmentInjector extends dagger.android.AndroidInjector.Builder<RegistrationFragment> {}
