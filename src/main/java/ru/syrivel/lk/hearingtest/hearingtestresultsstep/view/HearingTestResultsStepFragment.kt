/*
 * Shows the result screen of a hearing test, where one range check on the score passed in the
 * arguments chooses the good or bad image and texts and also labels the analytics events. The
 * arguments are unpacked lazily from the bundle, on first use in view setup or in the button
 * click. Pressing the appointment button builds a booking destination for an offline first visit
 * with the argument's patient. It then hands that destination, together with a switch to the
 * make-appointment tab, to the nearest navigation host.
 */
package ru.syrivel.lk.hearingtest.hearingtestresultsstep.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import javax.inject.Inject

import renrerel.kotlin.fragment.setupToolbar

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R

import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.hearingtest.hearingtestresultsstep.arguments.HearingTestResultsStepArguments
import ru.syrivel.lk.home.navigation.HomeNavigationTab

import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.AppointmentAnalyticsEvents
import unnamed.BookingDestinationBuilder
import unnamed.EventTrackerHandler
import unnamed.InstanceProvider
import unnamed.ResourceProvider
import unnamed.findNavHostProvider
import unnamed.getParcelableArgument
import unnamed.setOnClick

class HearingTestResultsStepFragment : BaseFragment() {

    /**
     * With the inclusive range 0..1, a score of 0 or 1 counts as good, while 2 or any negative
     * score takes the bad branch.
     */
    companion object {
        // Score range that counts as a good hearing test result
        private val thresholds = 0..1
    }

    private val layoutId: Int = R.layout.fragment_hearing_test_results_step

    /**
     * The first access throws IllegalArgumentException, naming the argument class, when the
     * fragment has no bundle or nothing is stored under the key. Later accesses reuse the cached
     * value without synchronization.
     */
    private val args: HearingTestResultsStepArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable: HearingTestResultsStepArguments? = if (bundle != null) {
            getParcelableArgument(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        requireNotNull(parcelable) {
            HearingTestResultsStepArguments::class.java.name + " not found in bundle"
        }
    }

    /**
     * In this fragment it is used only for its event tracker.
     */
    @Inject
    lateinit var viewModel: EventTrackerHandler

    @Inject
    lateinit var bookingDestinationBuilderFactory: InstanceProvider<BookingDestinationBuilder>

    @Inject
    lateinit var resourcesManager: ResourceProvider

    override val layoutResId: Int = layoutId

    /**
     * Each call sends the hearing progress event before returning false.
     */
    override fun showLoading(): Boolean {
        viewModel.eventTracker.track(AnalyticsEventsFactory.testHearingProgress("Результат"))
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)

        setupToolbar(toolbar) {
            elevation = 0f
        }

        // The label is computed here for the event sent once per view creation.
        val result =
            if (args.number in thresholds) "Хорошо" else "Не хорошо"

        viewModel.eventTracker.track(
            AnalyticsEvent("test_hearing_result", AnalyticsParams.of("Result", result))
        )

        val imageView: AppCompatImageView = requireView().findViewById(R.id.imageView)
        val titleTextView: AppCompatTextView = requireView().findViewById(R.id.titleTextView)
        val resultInfoLabelTextView: AppCompatTextView =
            requireView().findViewById(R.id.resultInfoLabelTextView)

        // The same range test as above keeps the shown texts consistent with the tracked label.
        if (args.number in thresholds) {
            imageView.setImageResource(R.drawable.ic_hearing_test_good_result)
            titleTextView.text =
                resourcesManager.getString(R.string.hearing_test_results_step_title_good)
            resultInfoLabelTextView.text =
                resourcesManager.getString(R.string.hearing_test_results_step_sub_content_good)
        } else {
            imageView.setImageResource(R.drawable.ic_hearing_test_bad_result)
            titleTextView.text =
                resourcesManager.getString(R.string.hearing_test_results_step_title_bad)
            resultInfoLabelTextView.text =
                resourcesManager.getString(R.string.hearing_test_results_step_sub_content_bad)
        }

        val hearingTestMakeAppointmentButton: AppCompatButton = requireView().findViewById(
            R.id.hearingTestMakeAppointmentButton
        )

        // The arguments and the label are read again at click time, and the event differs from the
        // display event in both name and parameter key.
        hearingTestMakeAppointmentButton.setOnClick {
            val patient = args.patientData

            val result = if (args.number in thresholds) {
                "Хорошо"
            } else {
                "Не хорошо"
            }

            viewModel.eventTracker.track(
                AnalyticsEvent("test_hearing_result_click", AnalyticsParams.of("From result", result))
            )

            // The target is the make-appointment tab, with its boolean flag set to true.
            val tabSwitchData = TabSwitchData(HomeNavigationTab.MAKE_APPOINTMENT.id, true)

            // A fresh builder is taken from the provider on every click, so settings from earlier
            // clicks do not carry over.
            val bookingDestinationData = bookingDestinationBuilderFactory.get()
                .create(AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER)
                .apply {
                    setPatient(patient)
                    setCategoryType(AppointmentCategoryTypeModel.OFFLINE)
                    this.doctor = AppointmentDoctorData("Отоларинголог (ЛОР)", null)
                    this.subtypeLabel = "FIRST"
                    // Only the subtype label is given here, and the subtype itself is left null.
                    this.subtype = null
                    setAnalyticsEvent(AppointmentAnalyticsEvents.hearingTestConfirmEvent)
                }
                .build()

            val bottomNavigationIntentData = BottomNavigationIntentData(
                tabSwitchData,
                bookingDestinationData,
                true
            )

            // When no navigation host is found, the click still sends its event but leads nowhere.
            val navigationProvider = findNavHostProvider()

            navigationProvider?.handleIntentData(bottomNavigationIntentData)
        }
    }
}
