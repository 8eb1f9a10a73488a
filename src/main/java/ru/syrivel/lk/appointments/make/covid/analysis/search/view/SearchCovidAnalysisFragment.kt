/*
 * Adapts the shared COVID-service search screen to analyses. It hands the base class its view
 * model, list adapter, hint text and loading state, and turns a tapped service into the
 * appointment-type step. The adapter and the hint are built lazily on first access, so by then the
 * view model must be injected and the fragment attached. View lookups are cached until
 * onDestroyView.
 */
package ru.syrivel.lk.appointments.make.covid.analysis.search.view

import android.view.View

import androidx.lifecycle.LiveData

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.covid.common.search.view.BaseSearchCovidServiceFragment

import unnamed.CovidService
import unnamed.CovidServiceAdapter
import unnamed.ItemsAdapter
import unnamed.SearchViewModelAdapter

class SearchCovidAnalysisFragment : BaseSearchCovidServiceFragment() {

    public override lateinit var viewModel: SearchViewModelAdapter
    val appointmentTypeActionId: Int = R.id.action_search_covid_analysis_to_choose_appointment_type

    // Views already looked up, kept until the view is destroyed
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    private val toolbarSearchHint: String by lazy { getString(R.string.search_covid_analysis_toolbar_hint) }
    /**
     * The adapter's retry action goes to the view model's retryAfterError and its item clicks go
     * to onServiceClick. It is created only once, so it stays bound to the view model present at
     * first use.
     */
    private val listAdapter: CovidServiceAdapter by lazy {
        val model = createSearchPresenter()
        CovidServiceAdapter(model::retryAfterError, ::onServiceClick)
    }

    /**
     * query returns the toolbar hint text, not text typed by the user.
     */
    override val query: String
        get() = this.toolbarSearchHint

    override val adapter: ItemsAdapter
        get() = listAdapter

    override fun createSearchPresenter(): SearchViewModelAdapter {
        return viewModel
    }

    override val searchActive: LiveData<Boolean> get() {
        // The cast checks only that isLoading is a LiveData; its Boolean element type is assumed.
        return createSearchPresenter().isLoading as LiveData<Boolean>
    }

    /**
     * Only non-null results are stored, so ids not yet inflated are searched for again on later
     * calls.
     */
    override fun findCachedView(id: Int): View? {
        var result = viewCache[id]
        if (result == null) {
            view?.let {
                result = it.findViewById(id)
                if (result != null) {
                    viewCache[id] = result
                }
            }
        }
        return result
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Only the service name is passed on, with null as the second field of AppointmentDoctorData.
     */
    private fun onServiceClick(covidService: CovidService) {
        openAppointmentTypeStep(
            appointmentTypeActionId,
            AppointmentDoctorData(covidService.name, null)
        )
    }

}
