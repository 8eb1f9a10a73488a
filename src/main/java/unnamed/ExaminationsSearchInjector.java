/*
 * Dagger Android injector builder type for the examinations search fragment.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.examinations.search.view.ExaminationsSearchFragment;

public abstract class ExaminationsSearchInjector extends AndroidInjector.Builder<ExaminationsSearchFragment> {
}
