/*
 * Dagger Android injector builder that creates the member injector for ExaminationDetailFragment.
 */
package unnamed;

import ru.syrivel.lk.examinations.detail.view.ExaminationDetailFragment;

public abstract class ExaminationDetailFragmentBuilder
        extends dagger.android.AndroidInjector.Builder<ExaminationDetailFragment> {
}
