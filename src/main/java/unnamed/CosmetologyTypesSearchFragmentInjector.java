/*
 * Dagger Android injector builder for CosmetologyTypesSearchFragment; Dagger generates the
 * concrete subclass.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.services.cosmetology.search.view.CosmetologyTypesSearchFragment;

public abstract class CosmetologyTypesSearchFragmentInjector extends dagger.android.AndroidInjector.Builder<CosmetologyTypesSearchFragment> {
}
