/*
 * Abstract dagger.android injector builder bound to RecallOnSitesFragment, declaring no members.
 */
package unnamed;

import ru.syrivel.lk.recall.view.RecallOnSitesFragment;

public abstract class RecallOnSitesFragmentInjector extends dagger.android.AndroidInjector.Builder<RecallOnSitesFragment> {}
