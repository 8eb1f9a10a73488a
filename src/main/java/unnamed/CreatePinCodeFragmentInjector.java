/*
 * Abstract Dagger Android injector builder bound to CreatePinCodeFragment, with no members.
 */
package unnamed;

import ru.syrivel.lk.pincode.create.view.CreatePinCodeFragment;

public abstract class CreatePinCodeFragmentInjector extends dagger.android.AndroidInjector.Builder<CreatePinCodeFragment> {}
