/*
 * Screen for choosing a COVID vaccination service, built on BaseChooseCovidServiceFragment. It
 * supplies the toolbar title and the navigation actions to the patient, search and
 * appointment-type steps. It also keeps a per-view cache of findViewById lookups, which lives only
 * as long as the fragment's view and is emptied in onDestroyView.
 */
package ru.syrivel.lk.appointments.make.covid.vaccination.choose.view

import androidx.navigation.fragment.NavHostFragment
import android.view.View

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.covid.common.choose.view.BaseChooseCovidServiceFragment

import unnamed.BundleFactory
import unnamed.ChooseCovidServiceViewModel

class ChooseCovidVaccinationFragment : BaseChooseCovidServiceFragment() {

    /**
     * This must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: ChooseCovidServiceViewModel

    override val toolbarHeaderResId: Int = R.string.choose_covid_vaccination_toolbar_header

    override fun navigateToFirstStep() =
            NavHostFragment.findNavController(this).navigate(R.id.action_choose_covid_vaccination_to_choose_patient, null, null, null)

    override fun navigateToSearch() {
        NavHostFragment.findNavController(this).navigate(
                R.id.action_choose_covid_vaccination_to_search_covid_vaccination,
                BundleFactory.bundleOf("SearchCovidVaccinationFragment_ARG_KEY" to searchArguments),
                null,
                null)
    }

    override fun getNextStepRequestCode(): Int = R.id.action_choose_covid_vaccination_to_choose_appointment_type

    // Views found in the fragment's root view, keyed by id
    private val viewCache12: MutableMap<Int, View?> = mutableMapOf()

    override fun findViewByIdCached(id: Int): View? {

        var resultViewId = viewCache12[id]
        if (resultViewId != null) {
            return resultViewId
        }

        resultViewId = view?.findViewById<View>(id)
        // Misses are not stored, so a view that is absent now is searched for again on later
        // calls.
        if (resultViewId != null) {
            viewCache12[id] = resultViewId
        }
        return resultViewId
    }

    override fun clearFindViewByIdCache() {
        viewCache12.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops references to the destroyed view hierarchy, so a recreated view is searched
        // afresh.
        clearFindViewByIdCache()
    }
}
