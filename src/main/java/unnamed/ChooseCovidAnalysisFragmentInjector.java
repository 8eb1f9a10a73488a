/*
 * Declares a Dagger Android injector builder typed to the covid analysis choice fragment.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.covid.analysis.choose.view.ChooseCovidAnalysisFragment;

public abstract class ChooseCovidAnalysisFragmentInjector extends dagger.android.AndroidInjector.Builder<ChooseCovidAnalysisFragment> {
}
