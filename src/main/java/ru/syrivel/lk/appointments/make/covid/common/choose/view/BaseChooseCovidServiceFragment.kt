/*
 * Shows the list of COVID services a patient can pick as one step of making an appointment, with a
 * toolbar naming the step and a search menu item. When the view is created, the toolbar is set up
 * and the lazily built adapter is attached to the list; once the activity exists, the view model's
 * items are observed and pushed into that same adapter. The step arguments are read from the
 * fragment's bundle on first use. Every outgoing navigation copies them forward with the step
 * number raised by one. Subclasses supply the view model, the search and first-step navigation,
 * and the header and action ids.
 */
package ru.syrivel.lk.appointments.make.covid.common.choose.view

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.fragment_base_choose_covid_service.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.covid.common.choose.arguments.CommonChooseCovidServiceArguments
import ru.syrivel.lk.appointments.make.covid.common.search.arguments.CommonSearchCovidServiceArguments
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.ChooseCovidServiceViewModel
import unnamed.CovidAppointmentDelegatesAdapter
import unnamed.CovidService
import unnamed.DividerDecoration
import unnamed.attachToolbar
import unnamed.getParcelableArgument
import unnamed.setHeaderText
import unnamed.setStepText

/**
 * Concrete screens must provide viewModel, navigateToSearch and navigateToFirstStep; the other
 * hooks have defaults.
 */
abstract class BaseChooseCovidServiceFragment : BaseFragment() {

    override val menuResId: Int? = R.menu.menu_search

    override val layoutResId = R.layout.fragment_base_choose_covid_service

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner ties updates to the view, so no items reach the
        // adapter after the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner, ServiceListObserver(listAdapter))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar must be attached before the menu from menuResId can appear on it.
        bindToolbar()
        bindList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the search click; any other item returns false so other handlers
        // can process it.
        return if (item.itemId == R.id.menu_item_search) {
            navigateToSearch()
            true
        } else {
            false
        }
    }

    /**
     * Defaults to toolbarHeaderResId, which itself defaults to toolbarTitleRes, so a subclass may
     * override any one of the three.
     */
    open fun getToolbarHeaderTextRes(): Int = toolbarHeaderResId

    open fun getNextStepRequestCode(): Int = appointmentTypeActionId

    abstract fun navigateToSearch()

    abstract fun navigateToFirstStep()

    // The members the two choice screens give under their own names: the toolbar's header (vaccination: toolbarHeaderResId,
    // analysis: toolbarTitleRes), the next step's action (analysis: appointmentTypeActionId), their view lookups and the search arguments.
    open val toolbarHeaderResId: Int get() = toolbarTitleRes
    /**
     * Subclasses override these; the base class supplies 0.
     */
    open val toolbarTitleRes: Int get() = 0
    open val appointmentTypeActionId: Int get() = 0
    open fun findViewByIdCached(id: Int): View? = view?.findViewById(id)
    open fun clearViewCache() {}
    open fun clearFindViewByIdCache() {}
    /**
     * Both this property and createSearchArguments build a new arguments object on every access.
     */
    val searchArguments get() = buildSearchArguments()
    fun createSearchArguments() = buildSearchArguments()

    abstract val viewModel: ChooseCovidServiceViewModel

    /**
     * Throws a ClassCastException if the bundle held a different Parcelable type.
     */
    fun getChooseArguments() =
        chooseArguments as CommonChooseCovidServiceArguments

    /**
     * Copies the current arguments and advances the step, so a screen at step 2 opens search as
     * step 3 with the same position.
     */
    fun buildSearchArguments() = CommonSearchCovidServiceArguments(
        currentStep = getChooseArguments().currentStep + 1,
        position = getChooseArguments().position,
        patientData = getChooseArguments().patientData,
        source = getChooseArguments().confirmationSource,
        analyticsEvent = getChooseArguments().analyticsEvent,
        fallbackAnalyticsEvent = getChooseArguments().fallbackAnalyticsEvent,
        movingAppointment = getChooseArguments().movingAppointment,
        datesRange = getChooseArguments().datesRange,
        bannerData = getChooseArguments().bannerData,
        mode = getChooseArguments().mode
    )

    private fun bindToolbar() {
        attachToolbar(
            toolbar
        ) { (toolbar, actionBar) ->
            toolbar.setHeaderText(getString(getToolbarHeaderTextRes()))
            // Formats the step line from currentStep and position, for example 2 and 4.
            toolbar.setStepText(
                getString(
                    R.string.make_appointment_step,
                    getChooseArguments().currentStep, getChooseArguments().position
                )
            )
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun bindList() {
        // The decoration uses the same adapter as its delegate, so both share one adapter
        // instance.
        recyclerView.adapter = listAdapter

        recyclerView.addItemDecoration(
            DividerDecoration(
                context = recyclerView.context,
                delegate = listAdapter
            )
        )
    }

    // Fails fast when the fragment was opened without its arguments
    private val chooseArguments by lazy(LazyThreadSafetyMode.NONE) {
        // Unsynchronized lazy: it is read only on the main thread, and the bundle is parsed once
        // per fragment instance.
        val bundle = arguments
        val parcelable: Parcelable? = if (bundle != null) {
            getParcelableArgument(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        requireNotNull(parcelable) { CommonChooseCovidServiceArguments::class.java.name + " not found in bundle" }
    }

    private val listAdapter by lazy {
        // The adapter's retry, first-step and item-click actions call back into this fragment.
        CovidAppointmentDelegatesAdapter(this::reload, this::navigateToFirstStep, this::onServiceClick)
    }

    private fun reload() {
        // Used as the adapter's reload action; it asks the view model to fetch again, and results
        // arrive through the observer.
        viewModel.loadItems()
    }

    private fun onServiceClick(item: CovidService) {
        // The action id comes from getNextStepRequestCode, with no navigation options or extras.
        findNavController().navigate(
            getNextStepRequestCode(),
            bundleOf(
                "ChooseAppointmentTypeFragment_ARG_KEY" to AppointmentTypeStepArguments(
                    currentStep = getChooseArguments().currentStep + 1,
                    position = getChooseArguments().position,
                    patientData = getChooseArguments().patientData,
                    confirmationSource = getChooseArguments().confirmationSource,
                    appointmentDoctorData = AppointmentDoctorData(
                        tag = item.name,
                        waitingForLiveDoctor = null
                    ),
                    analyticsEvent = getChooseArguments().analyticsEvent,
                    fallbackAnalyticsEvent =  getChooseArguments().fallbackAnalyticsEvent,
                    movingAppointment = getChooseArguments().movingAppointment,
                    datesRange = getChooseArguments().datesRange,
                    bannerData = getChooseArguments().bannerData,
                    mode = getChooseArguments().mode
                )
            ),
            null,
            null
        )
    }

    /**
     * Skips null lists, so the adapter keeps its last items until a non-null list arrives.
     */
    class ServiceListObserver<T>(val adapter: CovidAppointmentDelegatesAdapter): Observer<List<T>> {
        override fun onChanged(t: List<T>?) {
            t?.let {
                adapter.setItems(it)
            }
        }
    }

}
