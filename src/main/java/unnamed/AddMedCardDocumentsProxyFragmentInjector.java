/*
 * Declares an abstract Dagger Android injector builder for the AddMedCardDocumentsProxyFragment
 * screen.
 */
package unnamed;

import ru.syrivel.lk.addmedcard.documents.proxy.view.AddMedCardDocumentsProxyFragment;

public abstract class AddMedCardDocumentsProxyFragmentInjector extends
        dagger.android.AndroidInjector.Builder<AddMedCardDocumentsProxyFragment> {
}
