/*
 * Dagger Android injector builder that creates the member injector for
 * AnxietyTestResultsStepFragment.
 */
package unnamed;

import ru.syrivel.lk.anxietytest.anxietytestresultsstep.view.AnxietyTestResultsStepFragment;

public abstract class AnxietyTestResultsStepFragmentBuilder
        extends dagger.android.AndroidInjector.Builder<AnxietyTestResultsStepFragment> {
}
