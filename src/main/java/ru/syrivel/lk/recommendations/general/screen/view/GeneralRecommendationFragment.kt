/*
 * Shows a list of general recommendations and turns each click on a list item into an analytics
 * event, a booking hand-off, a price page, a call request, or navigation to vaccination or a
 * configurable test. The injected view model supplies the item list, the patient data and the call
 * use case, and the fragment observes and reacts to them. The adapter is built once with six click
 * callbacks. It is attached to the recycler view in onViewCreated and detached in onDestroyView,
 * while the item list is observed from onActivityCreated against the view lifecycle. Screen
 * arguments are read lazily, so the first call that needs the target group or forwards them
 * triggers the bundle read.
 */
package ru.syrivel.lk.recommendations.general.screen.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import io.reactivex.internal.observers.ConsumerSingleObserver

import javax.inject.Inject

import renrerel.kotlin.fragment.openUrl
import renrerel.kotlin.fragment.setupToolbar

import kotlinx.android.synthetic.main.fragment_general_recommendation.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.configurabletest.configurabletestquestions.arguments.ConfigurableTestQuestionsArguments
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.recommendations.common.model.GeneralRecommendationTargetGroup
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.recommendations.general.screen.model.GeneralRecommendationBookingType

import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.BookingDestinationBuilder
import unnamed.BundleUtils
import unnamed.GeneralRecommendationObserver as CallResultObserver
import unnamed.CommonHelpers
import unnamed.DataObserver
import unnamed.ErrorConsumer
import unnamed.EventTracker
import unnamed.FragmentArgumentsHelper
import unnamed.GeneralRecommendationViewModel
import unnamed.GeneralRecommendationsAdapter
import unnamed.Provider
import unnamed.RecommendationRunnable
import unnamed.SingleLiveEvent
import unnamed.RetryFunction as ValueConsumer

/**
 * The injected fields must be set before onActivityCreated, because viewModel is read there and a
 * lateinit access before injection throws.
 */
class GeneralRecommendationFragment : BaseFragment() {
    @Inject
    lateinit var viewModel: GeneralRecommendationViewModel
    @Inject
    lateinit var eventTracker: EventTracker
    /**
     * Each booking branch calls get() once and configures the returned builder in place.
     */
    @Inject
    lateinit var bookingDestinationBuilderFactory: Provider<BookingDestinationBuilder>
    override val layoutResId: Int = R.layout.fragment_general_recommendation

    // Screen arguments read from the fragment bundle; a missing entry is an error.
    private val args: GeneralRecommendationArguments by lazy(LazyThreadSafetyMode.NONE) {
        // A null arguments bundle and a missing key both reach the IllegalArgumentException below;
        // a value of another type fails the cast with ClassCastException instead.
        val parcelable: Parcelable? = arguments?.let { FragmentArgumentsHelper.getParcelableArgument(this, "_ARG_KEY", it) }
        (parcelable ?: throw IllegalArgumentException(
                GeneralRecommendationArguments::class.java.name + " not found in bundle")) as GeneralRecommendationArguments
    }
    /**
     * Held by the fragment rather than the view, so it lives across view recreation; the method
     * references are bound to this fragment instance.
     */
    private val adapter: GeneralRecommendationsAdapter = GeneralRecommendationsAdapter(
            this::onPricesClick, this::onCallClick, this::onVaccinationClick, this::onOnlineBookingClick, this::onBlockClicked, this::onPassTestClick)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so items
        // are not pushed while the adapter is detached.
        viewModel.items
                .observe(viewLifecycleOwner, ListObserver(adapter))
    }

    private fun targetGroupLabel(): String {
        // The when has no else branch and covers all six target groups, so any new enum constant
        // needs a label here before the code compiles.
        return when (args.targetGroup) {
            GeneralRecommendationTargetGroup.MALE_YOUNG -> "MALE 18-35"
            GeneralRecommendationTargetGroup.MALE_MIDDLE -> "MALE 36-45"
            GeneralRecommendationTargetGroup.MALE_GROWN -> "MALE 46 -100"
            GeneralRecommendationTargetGroup.FEMALE_YOUNG -> "FEMALE 18-35"
            GeneralRecommendationTargetGroup.FEMALE_MIDDLE -> "FEMALE 36-45"
            GeneralRecommendationTargetGroup.FEMALE_GROWN -> "FEMALE 46-100"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) { setDisplayHomeAsUpEnabled(true) }
        recyclerView.setAdapter(adapter)
    }

    private fun onBlockClicked(block: String) {
        // Sends the clicked block name together with the group label; for example, a FEMALE_MIDDLE
        // group gives Group = FEMALE 36-45.
        eventTracker.trackEvent(
                AnalyticsEvent("Appointment Recommendations Screen_click",
                        mapOf(Pair("Block", block), Pair("Group", targetGroupLabel()))))
    }

    private fun onOnlineBookingClick(type: GeneralRecommendationBookingType?) {
        // A null type or missing patient data ends the click with no tracking and no navigation.
        if (type == null) return
        val currentUser: AppointmentPatientData = viewModel.getPatientData() ?: return
        // Every branch sets source BANNER and the patient. Only the doctor name, the category type
        // and the choice between subtypeLabel and subtype differ: MAMMOGRAPHY is the only
        // DIAGNOSTIC branch and clears subtypeLabel while setting subtype.
        val destinations: List<DestinationData> = when (type) {
            GeneralRecommendationBookingType.PSYCHOLOGY -> {
                val name = "Психолог"
                val builder = bookingDestinationBuilderFactory.get()
                        .source(AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER)
                builder.setPatient(currentUser)
                builder.setCategoryType(AppointmentCategoryTypeModel.OFFLINE)
                builder.doctor = AppointmentDoctorData(name, null)
                builder.subtypeLabel = "FIRST"
                builder.subtype = null
                builder.build()
            }
            GeneralRecommendationBookingType.GYNECOLOGY -> {
                val name = "Гинеколог"
                val builder = bookingDestinationBuilderFactory.get()
                        .source(AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER)
                builder.setPatient(currentUser)
                builder.setCategoryType(AppointmentCategoryTypeModel.OFFLINE)
                builder.doctor = AppointmentDoctorData(name, null)
                builder.subtypeLabel = "FIRST"
                builder.subtype = null
                builder.build()
            }
            GeneralRecommendationBookingType.MAMMOGRAPHY -> {
                val name = "Рентген"
                val builder = bookingDestinationBuilderFactory.get()
                        .source(AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER)
                builder.setPatient(currentUser)
                builder.setCategoryType(AppointmentCategoryTypeModel.DIAGNOSTIC)
                builder.doctor = AppointmentDoctorData(name, null)
                builder.subtypeLabel = null
                builder.subtype = "Маммография"
                builder.build()
            }
            GeneralRecommendationBookingType.THERAPY -> {
                val name = "Терапевт"
                val builder = bookingDestinationBuilderFactory.get()
                        .source(AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER)
                builder.setPatient(currentUser)
                builder.setCategoryType(AppointmentCategoryTypeModel.OFFLINE)
                builder.doctor = AppointmentDoctorData(name, null)
                builder.subtypeLabel = "FIRST"
                builder.subtype = null
                builder.build()
            }
        }
        // Wraps a switch to the make-appointment tab and the built destination list in a runnable
        // bound to this fragment.
        val runnable = RecommendationRunnable(this,
                BottomNavigationIntentData(
                        TabSwitchData(
                                HomeNavigationTab.MAKE_APPOINTMENT.id,
                                true),
                        destinations,
                        true))
        // Posting to the view defers the hand-off until after the current click handling returns;
        // requireView throws if the view is already gone.
        requireView().postDelayed(runnable, 150L)
    }

    private fun onPricesClick() {
        // The address comes from a string resource, so it can change without touching this code.
        openUrl(getString(R.string.general_recommendations_price_url))
    }

    // Replaces any pending call request and observes its result while the view is alive.
    private fun onCallClick() {
        // A fresh event per click means the observer added below sees only this request's result.
        val liveData = SingleLiveEvent<String?>()
        // Disposing the previous subscription first keeps at most one call request active at a
        // time.
        viewModel.callDisposable?.dispose()
        val recommendations = viewModel.recommendationsUseCase.getRecommendations()
        val schedulerProvider = viewModel.schedulerProvider
        // The request runs on the background scheduler and its result is delivered on the observe
        // scheduler, both taken from the view model's provider.
        val single = recommendations
                .subscribeOn(schedulerProvider.getBackgroundScheduler())
                .observeOn(schedulerProvider.getObserveScheduler())
        // Success goes to the ValueConsumer, which writes into liveData; failures go to
        // ErrorConsumer.
        val observer = ConsumerSingleObserver(ValueConsumer(liveData, 1), ErrorConsumer(3))
        single.subscribe(observer)
        viewModel.callDisposable = viewModel.untilCleared(observer)
        // Every click registers one more observer, each on its own live data and scoped to the
        // view lifecycle.
        liveData.observe(viewLifecycleOwner, CallResultObserver(liveData, this))
    }

    private fun onVaccinationClick() {
        // The group label comes from args, so this line also forces the lazy argument read.
        eventTracker.trackEvent(
                AnalyticsEvent("Appointment Upcoming Screen_banner with recommendations_click_vaccination", AnalyticsParams.param("Group", targetGroupLabel())))
        // The whole screen arguments object is forwarded under the vaccination fragment's key.
        CommonHelpers.findNavController(this).navigate(
                R.id.action_recommended_to_vaccination,
                BundleUtils.bundleOf(Pair("GeneralRecommendationVaccinationFragment_ARG_KEY", args)),
                null,
                null)
    }

    private fun onPassTestClick(type: GeneralRecommendationTestType?) {
        if (type == null) return
        // Unlike booking, missing patient data does not stop this path; a null patient goes into
        // the test arguments as is.
        val currentUser: AppointmentPatientData? = viewModel.getPatientData()
        val testArguments = ConfigurableTestQuestionsArguments(5L, type, currentUser)
        CommonHelpers.findNavController(this).navigate(
                R.id.action_recommended_to_configurable_test,
                BundleUtils.bundleOf(Pair("ConfigurableTestQuestionsFragment_ARG_KEY", testArguments)),
                null,
                null)
    }

    override fun onDestroyView() {
        // Clearing the adapter before super drops the recycler view's reference to an adapter that
        // the fragment keeps across views.
        recyclerView.setAdapter(null)
        super.onDestroyView()
    }

    // Passes every non-null item list on to the adapter.
    private class ListObserver<T>(private val adapter: GeneralRecommendationsAdapter) : DataObserver<T> {

        override fun onChanged(data: T) {
            // A null emission is ignored, so the adapter keeps showing the items it already has.
            if (data != null) {
                this.adapter.submitItems(data as List<Nothing>)
            }
        }
    }
}
