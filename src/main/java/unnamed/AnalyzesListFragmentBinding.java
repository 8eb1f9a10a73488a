/*
 * Abstract dagger-android injector builder for AnalyzesListFragment, adding no members of its own.
 */
package unnamed;

import ru.syrivel.lk.analyzes.list.view.AnalyzesListFragment;

public abstract class AnalyzesListFragmentBinding extends dagger.android.AndroidInjector.Builder<AnalyzesListFragment> {
}
