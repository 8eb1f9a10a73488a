package unnamed;

import ru.syrivel.lk.appointments.make.covid.analysis.choose.view.ChooseCovidAnalysisFragment;

/**
 * Dagger Android injector type for ChooseCovidAnalysisFragment, with no members of its own.
 */
public abstract class ChooseCovidAnalysisFragmentInjector extends dagger.android.S0pL2XZBZA4.S0pL2XZBZA4_2<ChooseCovidAnalysisFragment> {
}
