/*
 * Shows the recommendations screen: a list whose rows call back into this fragment, which bumps
 * view-model counters, tracks analytics and then navigates or opens a hint dialog. The counter
 * list from the view model feeds the adapter. Personal-recommendation and diagnosis flows are
 * asynchronous. They either run an Rx chain from the interactor's repository into a fresh one-shot
 * LiveData, or read the selected EHR as LiveData. An observer then navigates on the first value
 * and detaches. Answers from the info dialog with one id store the personal-recommendation choice
 * and then reload.
 */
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
import unnamed.BannerSourceMapper
import unnamed.DiagnosisListener
import unnamed.ErrorHandler
import unnamed.ErrorReporter
import unnamed.InteractorRequest
import unnamed.LiveEventPoster
import unnamed.LiveEventSetter
import unnamed.PersonalBannerObserver
import unnamed.PersonalProfileRequest
import unnamed.ProfileSourceMapper
import unnamed.RecommendationsAnalytics
import unnamed.RecommendationsDelegatesList
import unnamed.SingleLiveEvent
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
    /**
     * Delegated property, so the guard is built on first access with this fragment as its owner.
     */
    private val ehrGuard by selectedEhrGuard(this)

    override fun onHostAttached() {
        // The view model is handed over through a lambda, so the lateinit field is read only when
        // the guard invokes it, not at attach time.
        ehrGuard.onActivityReady { viewModel }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(recommendationsScreenToolbar) { showBackButton(true) }
        // First access here creates the lazy adapter. It lives as long as the fragment instance,
        // so a recreated view gets the same adapter and callbacks.
        recommendationsScreenRecyclerView.adapter = listAdapter
        // Observing with viewLifecycleOwner ends delivery when the view is destroyed. A null list
        // is skipped, leaving the previous rows shown.
        viewModel.countersLiveData.observe(viewLifecycleOwner, Observer { list ->
            list?.let { listAdapter.submitList(it) }
        })
    }

    /**
     * Each row type maps to one click handler below. The bound references keep this fragment as
     * their receiver.
     */
    private val listAdapter: RecommendationsDelegatesList by lazy {
        RecommendationsDelegatesList(
            diagnosis = ::onPotentialDiagnosisCardClick,
            endometriosis = ::onPotentialDiagnosisHintClick,
            generalRecommendation = ::onGeneralRecommendationsBannerClick,
            personalRecommendation = ::onPersonalRecommendationBannerClick,
            vaccination = ::onVaccinationBannerClick
        )
    }

    /**
     * Card clicks count the diagnosis name, log a banner-click event whose Group parameter is that
     * name, and then follow the same path as the listener callback.
     */
    private fun onPotentialDiagnosisCardClick(diagnosis: PotentialDiagnosis) {
        viewModel.incrementCounter(diagnosis.name)
        analytics.tracker.track(
            AnalyticsEvent(
                "Target_Appointment Upcoming Screen_banner_click",
                analyticsParamsOf("Group", diagnosis.name)
            )
        )
        // onDiagnosisSelected stores the same viewed badge for diagnosis.name again; the row is
        // replaced, so nothing adds up.
        onDiagnosisSelected(diagnosis)
    }

    private fun onPotentialDiagnosisHintClick(diagnosis: PotentialDiagnosis) {
        // Only the Endometriosis variant has a hint; clicks on other diagnoses do nothing.
        if (diagnosis is PotentialDiagnosis.Endometriosis) {
            val manager = childFragmentManager
            val arguments = EndometriosisHintDialogArguments(diagnosis)
            // Reuses a dialog already registered under the tag. Otherwise it creates one
            // reflectively, which needs a public no-argument constructor.
            val fragment = manager.findFragmentByTag("EndometriosisHintDialogFragment_TAG")
                ?: EndometriosisHintDialogFragment::class.java.newInstance()
            // findFragmentByTag returns a plain Fragment, so the cast check guards the dialog-only
            // transaction.
            if (fragment is DialogFragment) {
                // The hint is shown only when the dialog is not attached yet
                if (!fragment.isAdded) {
                    val transaction = prepareDialogTransaction(
                        fragment,
                        bundleOf("EndometriosisHintDialogFragment_ARG_KEY" to arguments),
                        manager
                    )
                    // The tag must match the lookup above, or repeated clicks would not find the
                    // existing dialog.
                    transaction.add(fragment, "EndometriosisHintDialogFragment_TAG")
                    transaction.commit()
                }
            }
        }
    }

    private fun onGeneralRecommendationsBannerClick(group: GeneralRecommendationTargetGroup) {
        // The counter key is the enum constant's toString(), unlike diagnosis clicks, which use
        // diagnosis.name.
        viewModel.incrementCounter(LocalRecommendation.GENERAL_RECOMMENDATION.toString())
        findNavController().navigate(
            R.id.action_recommendations_to_general_recommendation,
            bundleOf("GeneralRecommendationFragment_ARG_KEY" to GeneralRecommendationArguments(group))
        )
    }

    private fun onPersonalRecommendationBannerClick() {
        val model = viewModel
        // A new one-shot event is created per click, so each click starts its own pipeline and
        // observer.
        val event = SingleLiveEvent<Any>()
        val interactor = model.interactor
        // Work runs on the io scheduler, and results and errors are delivered on the ui scheduler,
        // where the LiveData is touched.
        val disposable = interactor.repository.fetch()
            .flatMap(BannerSourceMapper.INSTANCE)
            .flatMap(InteractorRequest(9, interactor))
            .subscribeOn(model.schedulers.io())
            .observeOn(model.schedulers.ui())
            .subscribe(LiveEventPoster(15, event), ErrorReporter(5))
        // The subscription is tied to the view model's lifetime, not the view's. It is disposed
        // when the view model is cleared.
        model.untilCleared(disposable)
        event.observe(viewLifecycleOwner, PersonalBannerObserver(event, this))
    }

    private fun onVaccinationBannerClick() {
        vaccinationAnalytics.tracker.track(AnalyticsEventsFactory.clickBlockVaccination)
        findNavController().navigate(
            R.id.action_recommendations_to_vaccinations,
            bundleOf("VaccinationScreenFragment_ARG_KEY" to VaccinationScreenArguments(0))
        )
    }

    /**
     * Called after the user answers the info dialog, with the chosen flag passed to the profile
     * request. Every call increments the personal-recommendation counter.
     */
    fun loadRecommendations(isPersonalRecommendationsEnabled: Boolean) {
        viewModel.incrementCounter(LocalRecommendation.PERSONAL_RECOMMENDATION.toString())
        val model = viewModel
        val profile = SingleLiveEvent<PersonalRecommendationProfile>()
        val interactor = model.interactor
        val disposable = interactor.repository.fetch()
            .flatMap(ProfileSourceMapper.INSTANCE)
            .flatMap(PersonalProfileRequest(interactor, isPersonalRecommendationsEnabled))
            .subscribeOn(model.schedulers.io())
            .observeOn(model.schedulers.ui())
            .subscribe(LiveEventSetter(profile, 1), ErrorHandler(2))
        model.untilCleared(disposable)
        // Navigation happens in the observer, on the main thread, once the profile arrives.
        // Pending values are dropped when the view is destroyed.
        profile.observe(viewLifecycleOwner, PersonalRecommendationObserver(profile))
    }

    override fun onDiagnosisSelected(diagnosis: PotentialDiagnosis) {
        // The name is counted here on every selection, including when called from the card click.
        viewModel.incrementCounter(diagnosis.name)
        // Navigation waits for the selected EHR because the landing screen needs both the
        // diagnosis and the EHR.
        val selectedEhr = viewModel.selectedEhr()
        selectedEhr.observe(viewLifecycleOwner, TargetAppointmentsObserver(selectedEhr, diagnosis))
    }

    override fun onPositiveClick(dialogId: Int) {
        // Only dialog 200014 is handled; other ids are ignored.
        when(dialogId) {
            200014 -> {
                // The choice is stored before loading, so the reload runs after the stored setting
                // is updated.
                viewModel.setPersonalRecommendationsEnabled(true)
                loadRecommendations(isPersonalRecommendationsEnabled = true)
            }
        }
    }

    override fun onNegativeClick(dialogId: Int) {
        when(dialogId) {
            200014 -> {
                // Declining also triggers a load, with the flag false, so the same pipeline runs
                // for both answers.
                viewModel.setPersonalRecommendationsEnabled(false)
                loadRecommendations(isPersonalRecommendationsEnabled = false)
            }
        }
    }

    override fun onDismissed(dialogId: Int) {

    }

    // Handles a single emission and then stops observing
    inner class PersonalRecommendationObserver(private val personalRecommendation: LiveData<PersonalRecommendationProfile>) : Observer<PersonalRecommendationProfile> {

        override fun onChanged(recommendationProfile: PersonalRecommendationProfile?) {
            // A null profile skips navigation but still removes the observer, so later values are
            // ignored.
            recommendationProfile?.let {
                findNavController().navigate(
                    R.id.action_recommendations_to_personal_recommendation,
                    bundleOf("PersonalRecommendationFragment_ARG_KEY" to PersonalRecommendationScreenArguments(it))
                )
            }
            personalRecommendation.removeObserver(this)
        }
    }

    // Handles a single emission and then stops observing
    inner class TargetAppointmentsObserver(
        private val selectedEhr: LiveData<EhrModel>,
        private val diagnosis: PotentialDiagnosis
    ) : Observer<EhrModel> {

        /**
         * The parameter shadows the property of the same name. Here selectedEhr is the EhrModel,
         * not the LiveData.
         */
        override fun onChanged(selectedEhr: EhrModel?) {
            selectedEhr?.let {
                findNavController().navigate(
                    R.id.action_recommendations_screen_to_target_appointments_landing,
                    bundleOf("TargetAppointmentsLandingFragment_ARG_KEY" to TargetAppointmentsLandingArguments(diagnosis, it))
                )
            }
            // this. is required to reach the LiveData property, because the bare name refers to
            // the EhrModel parameter.
            this.selectedEhr.removeObserver(this)
        }
    }
}
