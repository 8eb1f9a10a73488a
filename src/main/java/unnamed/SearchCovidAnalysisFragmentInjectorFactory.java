/*
 * Dagger AndroidInjector builder for SearchCovidAnalysisFragment, and Dagger supplies the concrete
 * subclass.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.covid.analysis.search.view.SearchCovidAnalysisFragment;

public abstract class SearchCovidAnalysisFragmentInjectorFactory
        extends dagger.android.AndroidInjector.Builder<SearchCovidAnalysisFragment> {}
