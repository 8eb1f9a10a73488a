/*
 * Abstract dagger.android injector builder for RegistrationDocumentsErrorFragment; it declares
 * nothing of its own.
 */
package unnamed;

import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsErrorFragment;

public abstract class RegistrationDocumentsErrorFragmentModule
		extends dagger.android.AndroidInjector.Builder<RegistrationDocumentsErrorFragment>
{

}
