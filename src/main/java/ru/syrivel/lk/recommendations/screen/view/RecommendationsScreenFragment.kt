package ru.syrivel.lk.recommendations.screen.view

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import javax.inject.Inject

import renrerel.kotlin.fragment.setupToolbar

import kotlinx.android.synthetic.main.fragment_recommendations_screen.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.data.recommendations.repository.LocalRecommendation
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis
import ru.syrivel.lk.domain.recommendations.common.model.GeneralRecommendationTargetGroup
import ru.syrivel.lk.domain.recommendations.personal.model.PersonalRecommendationProfile
import ru.syrivel.lk.recommendations.diagnosis.endometriosis.EndometriosisHintDialogArguments
import ru.syrivel.lk.recommendations.diagnosis.endometriosis.EndometriosisHintDialogFragment
import ru.syrivel.lk.recommendations.diagnosis.landing.arguments.TargetAppointmentsLandingArguments
import ru.syrivel.lk.recommendations.general.screen.view.GeneralRecommendationArguments
import ru.syrivel.lk.recommendations.personal.screen.arguments.PersonalRecommendationScreenArguments
import ru.syrivel.lk.recommendations.screen.model.RecommendationsViewModel
import ru.syrivel.lk.recommendations.vaccination.screen.arguments.VaccinationScreenArguments

import unnamed.AnalyticsEvent
import unnamed.DiagnosisListener
import unnamed.RecommendationsAnalytics
import unnamed.RecommendationsDelegatesList
import unnamed.VaccinationAnalytics
import unnamed.AnalyticsParams.of as analyticsParamsOf
import unnamed.prepareDialogTransaction
import unnamed.selectedEhrGuard
import unnamed.showBackButton

class RecommendationsScreenFragment : BaseFragment(),
    InfoDialogFragment.InfoDialogListener,
    DiagnosisListener {

    override val layoutResId = R.layout.fragment_recommendations_screen

    @Inject lateinit var analytics: RecommendationsAnalytics
    @Inject lateinit var vaccinationAnalytics: VaccinationAnalytics
    @Inject lateinit var viewModel: RecommendationsViewModel
    private val ehrGuard by selectedEhrGuard(this)

    override fun onHostAttached() {
        ehrGuard.onActivityReady { viewModel }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(recommendationsScreenToolbar) { showBackButton(true) }
        recommendationsScreenRecyclerView.adapter = listAdapter
        // A null list is skipped and the adapter keeps what it already shows.
        viewModel.countersLiveData.observe(viewLifecycleOwner, Observer { list ->
            list?.let { listAdapter.submitList(it) }
        })
    }

    private val listAdapter: RecommendationsDelegatesList by lazy {
        RecommendationsDelegatesList(
            diagnosis = ::onPotentialDiagnosisCardClick,
            endometriosis = ::onPotentialDiagnosisHintClick,
            generalRecommendation = ::onGeneralRecommendationsBannerClick,
            personalRecommendation = ::onPersonalRecommendationBannerClick,
            vaccination = ::onVaccinationBannerClick
        )
    }

    private fun onPotentialDiagnosisCardClick(diagnosis: PotentialDiagnosis) {
        viewModel.incrementCounter(diagnosis.name)
        analytics.tracker.track(
            AnalyticsEvent(
                "Target_Appointment Upcoming Screen_banner_click",
                analyticsParamsOf("Group", diagnosis.name)
            )
        )
        // onDiagnosisSelected increments the counter for diagnosis.name again, so one card tap
        // adds two to that counter.
        onDiagnosisSelected(diagnosis)
    }

    private fun onPotentialDiagnosisHintClick(diagnosis: PotentialDiagnosis) {
        // Only endometriosis has a hint; a tap on any other diagnosis does nothing.
        if (diagnosis is PotentialDiagnosis.Endometriosis) {
            val manager = childFragmentManager
            val arguments = EndometriosisHintDialogArguments(diagnosis)
            // A repeated tap finds the dialog already registered under this tag, so no second copy
            // is created. The tag must match the one passed to add below.
            val fragment = manager.findFragmentByTag("EndometriosisHintDialogFragment_TAG")
                ?: EndometriosisHintDialogFragment::class.java.newInstance()
            // A fragment found by tag is not guaranteed to be a DialogFragment, so anything else
            // is left alone.
            if (fragment is DialogFragment) {
                // The hint is shown only when the dialog is not attached yet
                if (!fragment.isAdded) {
                    val transaction = prepareDialogTransaction(
                        fragment,
                        bundleOf("EndometriosisHintDialogFragment_ARG_KEY" to arguments),
                        manager
                    )
                    transaction.add(fragment, "EndometriosisHintDialogFragment_TAG")
                    transaction.commit()
                }
            }
        }
    }

    private fun onGeneralRecommendationsBannerClick(group: GeneralRecommendationTargetGroup) {
        viewModel.incrementCounter(LocalRecommendation.GENERAL_RECOMMENDATION.toString())
        findNavController().navigate(
            R.id.action_recommendations_to_general_recommendation,
            bundleOf("GeneralRecommendationFragment_ARG_KEY" to GeneralRecommendationArguments(group))
        )
    }

    private fun onPersonalRecommendationBannerClick() {
        // Its body is the personal recommendation path: PersonalRecommendationPath.kt (out of the build).
    }

    private fun onVaccinationBannerClick() {
        vaccinationAnalytics.tracker.track(AnalyticsEventsFactory.clickBlockVaccination)
        findNavController().navigate(
            R.id.action_recommendations_to_vaccinations,
            bundleOf("VaccinationScreenFragment_ARG_KEY" to VaccinationScreenArguments(0))
        )
    }

    override fun onDiagnosisSelected(diagnosis: PotentialDiagnosis) {
        viewModel.incrementCounter(diagnosis.name)
        val selectedEhr = viewModel.selectedEhr()
        // The diagnosis travels in the observer because the landing screen needs it together with
        // the selected record.
        selectedEhr.observe(viewLifecycleOwner, TargetAppointmentsObserver(selectedEhr, diagnosis))
    }

    /**
     * Only dialog 200014 is handled; other ids are ignored.
     */
    override fun onPositiveClick(dialogId: Int) {
        when(dialogId) {
            // 200014 (the personal recommendation path's dialog): PersonalRecommendationPath.kt (out of the build).
        }
    }

    override fun onNegativeClick(dialogId: Int) {
        when(dialogId) {
            // 200014 (the personal recommendation path's dialog): PersonalRecommendationPath.kt (out of the build).
        }
    }

    override fun onDismissed(dialogId: Int) {

    }

    // Handles a single emission and then stops observing
    inner class PersonalRecommendationObserver(private val personalRecommendation: LiveData<PersonalRecommendationProfile>) : Observer<PersonalRecommendationProfile> {

        override fun onChanged(recommendationProfile: PersonalRecommendationProfile?) {
            recommendationProfile?.let {
                findNavController().navigate(
                    R.id.action_recommendations_to_personal_recommendation,
                    bundleOf("PersonalRecommendationFragment_ARG_KEY" to PersonalRecommendationScreenArguments(it))
                )
            }
            // The observer is removed even when the value is null, so a null ends the wait without
            // navigating. A later value then cannot navigate a second time.
            personalRecommendation.removeObserver(this)
        }
    }

    // Handles a single emission and then stops observing
    inner class TargetAppointmentsObserver(
        private val selectedEhr: LiveData<EhrModel>,
        private val diagnosis: PotentialDiagnosis
    ) : Observer<EhrModel> {

        override fun onChanged(selectedEhr: EhrModel?) {
            selectedEhr?.let {
                findNavController().navigate(
                    R.id.action_recommendations_screen_to_target_appointments_landing,
                    bundleOf("TargetAppointmentsLandingFragment_ARG_KEY" to TargetAppointmentsLandingArguments(diagnosis, it))
                )
            }
            // Same one-shot rule: after the first value, null or not, further values are ignored.
            this.selectedEhr.removeObserver(this)
        }
    }
}
