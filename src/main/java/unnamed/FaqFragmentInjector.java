/*
 * Abstract Dagger AndroidInjector builder type bound to FaqFragment.
 */
package unnamed;

import ru.syrivel.lk.faq.sections.view.FaqFragment;

public abstract class FaqFragmentInjector extends dagger.android.AndroidInjector.Builder<FaqFragment> {
}
