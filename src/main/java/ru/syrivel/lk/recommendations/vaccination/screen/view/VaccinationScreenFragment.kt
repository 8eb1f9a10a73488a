/*
 * Shows a toolbar and a list of vaccinations from the view model's vaccinations LiveData,
 * submitting each non-null value to the adapter. The adapter's three callbacks lead back into this
 * fragment. Retry and the first load observe the selected EHR with a reload observer. A booking
 * click logs an analytics event and observes the selected EHR with a booking observer that carries
 * the chosen destination. A call click logs the same event and dials the given number. The
 * lateinit fields must be assigned before the view is created, since onViewCreated and the
 * callbacks read them.
 */
package ru.syrivel.lk.recommendations.vaccination.screen.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import renrerel.kotlin.fragment.callPhone
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_vaccination_screen.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.Analytics
import unnamed.BookingDestinationBuilder
import unnamed.InstanceProvider
import unnamed.ScreenRouter
import unnamed.SelectedEhrReloadObserver
import unnamed.VaccinationAdapter
import unnamed.VaccinationBookingObserver
import unnamed.VaccinationData
import unnamed.VaccinationViewModel
import unnamed.selectedEhrGuard

class VaccinationScreenFragment : BaseFragment() {

    lateinit var screenRouter: ScreenRouter

    lateinit var stateHolder: InstanceProvider<BookingDestinationBuilder>

    lateinit var analytics: Analytics

    lateinit var viewModel: VaccinationViewModel

    override val layoutResId: Int = R.layout.fragment_vaccination_screen

    private val ehrGuard by selectedEhrGuard()

    /**
     * Built on first access, when the recycler gets its adapter; the bound method references let
     * list rows call this fragment's private handlers.
     */
    private val listAdapter by lazy {
        VaccinationAdapter(
            onRetryClick = ::reload,
            onBookingClick = ::makeVaccinationBooking,
            onCallClick = ::makeVaccinationBookingCall
        )
    }

    override fun onHostAttached() {
        // The guard receives a lazy accessor to the view model
        ehrGuard.onActivityReady { viewModel }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vaccinationScreenToolbar) {
            setDisplayHomeAsUpEnabled(true)
        }
        vaccinationScreenRecyclerView.adapter = listAdapter

        // Observing with viewLifecycleOwner ties the subscription to the view's lifecycle, so it
        // ends when the view is destroyed.
        viewModel.vaccinations.observe(
            viewLifecycleOwner,
            Observer { vaccinations ->
                vaccinations ?: return@Observer

                listAdapter.submitList(vaccinations)
            }
        )
        // The selected EHR's vaccinations load when the screen opens, as its retry loads them.
        reload()
    }

    private fun reload() {
        val selectedEhr = viewModel.selectedEhr()
        // Each call gets the selected EHR LiveData again and adds a new observer, which receives
        // that LiveData and this fragment.
        selectedEhr.observe(viewLifecycleOwner, SelectedEhrReloadObserver(selectedEhr, this))
    }

    private fun makeVaccinationBooking(bookingDestination: VaccinationData.Booking) {
        analytics.tracker.track(AnalyticsEventsFactory.seasonalVaccinationClick)
        val selectedEhr = viewModel.selectedEhr()
        // The chosen destination goes to the observer together with the selected EHR LiveData.
        selectedEhr.observe(
            viewLifecycleOwner,
            VaccinationBookingObserver(selectedEhr, this, bookingDestination)
        )
    }

    private fun makeVaccinationBookingCall(phone: String) {
        analytics.tracker.track(AnalyticsEventsFactory.seasonalVaccinationClick)
        callPhone(phone)
    }
}
