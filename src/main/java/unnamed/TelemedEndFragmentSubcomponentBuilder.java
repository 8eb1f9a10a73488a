/*
 * Declares the Dagger Android injector builder for TelemedEndFragment, adding nothing of its own.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.telemed.end.view.TelemedEndFragment;

public abstract class TelemedEndFragmentSubcomponentBuilder
        extends AndroidInjector.Builder<TelemedEndFragment> {

}
