/*
 * Declares an empty injector type for SearchCovidVaccinationFragment; all behaviour comes from its
 * generic Dagger superclass.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.covid.vaccination.search.view.SearchCovidVaccinationFragment;

public abstract class SearchCovidVaccinationFragmentInjector extends dagger.android.S0pL2XZBZA4.S0pL2XZBZA4_2<SearchCovidVaccinationFragment> {

}
