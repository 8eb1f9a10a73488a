/*
 * Abstract Dagger Android builder producing injectors for the registration documents success
 * fragment.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsSuccessFragment;

public abstract class RegistrationDocumentsSuccessInjectorBase extends AndroidInjector.Builder<RegistrationDocumentsSuccessFragment> {}
