/*
 * Dagger Android builder type for the injector of RegistrationDocumentsPassportFragment. It is
 * abstract, so Dagger supplies the implementation.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsPassportFragment;

public abstract class RegistrationDocumentsPassportFragmentInjector extends AndroidInjector.Builder<RegistrationDocumentsPassportFragment> {
}
