/*
 * Adapts the shared COVID-service choose screen to analyses by supplying its view model,
 * appointment-type action, toolbar title and both navigation targets. View lookups are cached per
 * fragment and dropped in onDestroyView. Search navigation passes the result of
 * createSearchArguments() in a bundle under the key SearchCovidAnalysisFragment_ARG_KEY.
 */
package ru.syrivel.lk.appointments.make.covid.analysis.choose.view

import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.covid.common.choose.view.BaseChooseCovidServiceFragment

import unnamed.ChooseCovidAnalysisViewModel

class ChooseCovidAnalysisFragment : BaseChooseCovidServiceFragment() {

    override lateinit var viewModel: ChooseCovidAnalysisViewModel
    override val appointmentTypeActionId: Int = R.id.action_choose_covid_analysis_to_choose_appointment_type
    override val toolbarTitleRes: Int = R.string.choose_covid_analysis_toolbar_header

    // Views already looked up, kept until the view is destroyed
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    /**
     * Returns the cached view if there is one; otherwise it searches the current root view. Only
     * non-null hits are stored, so a miss, or a call made before the view exists, is looked up
     * again on the next call.
     */
    override fun findViewByIdCached(resourceId: Int): View? {
        var result = viewCache[resourceId]
        if (result == null) {
            view?.let {
                result = it.findViewById(resourceId)
                if (result != null) {
                    viewCache[resourceId] = result
                }
            }
        }
        return result
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The cache is cleared after super, so cached views never outlive the destroyed hierarchy, and
     * a recreated view starts with an empty map.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun navigateToFirstStep() {
        findNavController().navigate(R.id.action_choose_covid_analysis_to_choose_patient)
    }

    override fun navigateToSearch() {
        findNavController().navigate(
            R.id.action_choose_covid_analysis_to_search_covid_analysis,
            bundleOf("SearchCovidAnalysisFragment_ARG_KEY" to createSearchArguments())
        )
    }
}
