/*
 * Declares the Dagger Android injector builder for RegistrationDocumentInstructionFragment; Dagger
 * generates its implementation.
 */
package unnamed;

import dagger.android.AndroidInjector;
import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentInstructionFragment;

public abstract class RegistrationDocumentInstructionInjector extends AndroidInjector.Builder<RegistrationDocumentInstructionFragment>{

}
