/*
 * Shows vaccination recommendation cells in a list and lets the user request a call. onViewCreated
 * attaches the adapter and wires the toolbar and button, then onActivityCreated feeds the
 * presenter's cells into that adapter. The presenter must be assigned before either callback runs.
 * Each click cancels the previous call subscription, then runs a new request on the io scheduler
 * with results on main.
 */
package ru.syrivel.lk.recommendations.general.vaccination.view

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import io.reactivex.internal.observers.ConsumerSingleObserver

import renrerel.kotlin.fragment.setupToolbar

import kotlinx.android.synthetic.main.fragment_general_recommendation_vaccination.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment

import unnamed.CallResultObserver
import unnamed.DelegatesAdapter
import unnamed.RetryFunction
import unnamed.SingleLiveEvent
import unnamed.ThrowableLogger
import unnamed.VaccinationRecommendationsPresenter
import unnamed.setOnClick

class GeneralRecommendationVaccinationFragment : BaseFragment() {

    lateinit var viewModel: VaccinationRecommendationsPresenter

    private val adapter = DelegatesAdapter()

    override val layoutResId: Int = R.layout.fragment_general_recommendation_vaccination

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null emissions are skipped, so the list keeps its last cells, and updates stop once the
        // view lifecycle ends.
        viewModel.cellsLiveData.observe(viewLifecycleOwner, Observer { it?.let(adapter::set) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) {
            backButtonEnabled = true
        }
        recyclerView.adapter = adapter
        actionVaccinationButton.setOnClick(::onCallClick)
    }

    // Tracks the click, restarts the call request and delivers its result once to the view lifecycle.
    private fun onCallClick() {
        viewModel.analytics.trackScreenClickAction(AnalyticsEventsFactory.APPOINTMENT_RECOMMENDATIONS_SCREEN_VACCINATION_CLICK)
        val callResult = SingleLiveEvent<Boolean>()
        // Disposing first means repeated taps leave only the newest request running.
        viewModel.callDisposable?.dispose()
        val schedulers = viewModel.schedulers
        val call = viewModel.callInteractor.requestCall()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
        val observer = ConsumerSingleObserver(RetryFunction(9, callResult), ThrowableLogger(3))
        call.subscribe(observer)
        // Kept on the presenter so the next click can cancel this request.
        viewModel.callDisposable = viewModel.untilCleared(observer)
        callResult.observe(viewLifecycleOwner, CallResultObserver(callResult, this))
    }

}
