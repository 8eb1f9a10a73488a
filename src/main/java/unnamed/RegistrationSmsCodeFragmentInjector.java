/*
 * Abstract Dagger Android injector builder for RegistrationSmsCodeDialogFragment, declaring no
 * members of its own.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.auth.registration.sms.view.RegistrationSmsCodeDialogFragment;

public abstract class RegistrationSmsCodeFragmentInjector extends AndroidInjector.Builder<RegistrationSmsCodeDialogFragment> {}
