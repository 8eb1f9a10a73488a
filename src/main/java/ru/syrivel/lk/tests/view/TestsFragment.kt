/*
 * Shows a list of self-check test cards and opens the chosen test. The view model's `ehr` LiveData
 * decides which cards are visible. Its `newBadgeData` LiveData decides which "new" badges show.
 * Each card click builds an arguments object from the current `EhrModel` and either navigates to
 * that test's destination or opens the post-covid dialog. As the post-covid router, the fragment
 * also opens appointment booking in another bottom tab or navigates to a general recommendation.
 * `refresh` is called on every resume, so both streams reload when the user comes back from a
 * test.
 */
package ru.syrivel.lk.tests.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import javax.inject.Provider
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_tests.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.anxietytest.anxietytestinfo.arguments.AnxietyTestInfoArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.configurabletest.configurabletestquestions.arguments.ConfigurableTestQuestionsArguments
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.common.ehrs.model.PatientGender
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.recommendations.common.model.GeneralRecommendationTargetGroup
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestcommoninfo.arguments.EmotionalStateTestCommonInfoArguments
import ru.syrivel.lk.hearingtest.hearingtestquestions.arguments.HearingTestQuestionsArguments
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.lifestyletest.lifestyletestcommoninfo.arguments.LifestyleTestCommonInfoArguments
import ru.syrivel.lk.postcovid.arguments.PostCovidArguments
import ru.syrivel.lk.postcovid.view.PostCovidFragment
import ru.syrivel.lk.recommendations.general.screen.view.GeneralRecommendationArguments
import ru.syrivel.lk.visiontest.visiontestinfo.arguments.VisionTestInfoArguments
import timber.log.Timber
import unnamed.BookingDestinationBuilder
import unnamed.ITestsViewModel
import unnamed.findNavHostProvider
import unnamed.selectedEhrGuard
import unnamed.setGone
import unnamed.setOnClick
import unnamed.ViewUtils2.setVisible
import unnamed.ViewUtils2.setVisibleOrGone as setVisible
import unnamed.openTab
import unnamed.showBackButton
import unnamed.FragmentUtils2.Companion.toAppointmentPatientData
import unnamed.track as sendEvent

/**
 * Фрагмент тестов
 */
internal class TestsFragment : BaseFragment(), PostCovidFragment.IRouter {
    /**
     * Layout that holds the toolbar, cards and badges referenced below through synthetic view
     * accessors.
     */
    override val layoutResId = R.layout.fragment_tests

    /**
     * Single source of screen state: `ehr` drives both card visibility and click arguments,
     * `newBadgeData` drives badges, and `analytics` receives click events.
     */
    @Inject
    lateinit var viewModel: ITestsViewModel

    /**
     * Delegate set up in `onHostAttached` with a lambda that yields the injected view model.
     */
    private val ehrGuard by selectedEhrGuard()

    /**
     * The builder is fetched through `get()` at each booking request rather than kept as a field.
     */
    @Inject
    lateinit var bookingDestinationBuilderFactory: Provider<BookingDestinationBuilder>

//----------------------------------------------------------------------------------------------------------------
// router
//----------------------------------------------------------------------------------------------------------------

    override fun openAppointmentBooking(ehr: EhrModel) {
        // The builder is tagged with the `BANNER` confirmation source, gets the patient converted
        // from the given record and is fixed to the `OFFLINE` category before `build()` produces
        // the destinations.
        val destinationBuilder = bookingDestinationBuilderFactory
            .get()
            .create(AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER)
        destinationBuilder.setPatient(ehr.toAppointmentPatientData())
        destinationBuilder.setCategoryType(AppointmentCategoryTypeModel.OFFLINE)
        val destinations = destinationBuilder.build()

        // Bundles a switch to the make-appointment tab with the built destinations, so the booking
        // flow opens inside that tab.
        val tabSwitchData = TabSwitchData(HomeNavigationTab.MAKE_APPOINTMENT.id, true)
        val navigationIntentData = BottomNavigationIntentData(tabSwitchData, destinations, true)

        // If no nav host provider is found, the safe call drops the booking request without any
        // error.
        findNavHostProvider()?.openTab(navigationIntentData)
    }

//----------------------------------------------------------------------------------------------------------------
// view
//----------------------------------------------------------------------------------------------------------------

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are bound to `viewLifecycleOwner`, so updates stop with the view. A null
        // emission leaves every badge as it was.
        viewModel.newBadgeData.observe(viewLifecycleOwner) { newBadgeData ->
            newBadgeData?.let {
                hearingTestBadge.setVisible(newBadgeData.isNewHearingTest)
                erectileDysfunctionTestBadge.setVisible(newBadgeData.isNewErectileDysfunctionTest)
                anxietyTestBadge.setVisible(newBadgeData.isNewAnxietyTest)
                symptomsAfterCovidTestBadge.setVisible(newBadgeData.isNewSymptomsAfterCovidTest)
                urinationProblemsTestBadge.setVisible(newBadgeData.isNewUrinationProblemsTest)
                visionTestBadge.setVisible(newBadgeData.isNewVisionTest)
                lifestyleTestBadge.setVisible(newBadgeData.isNewLifestyleTest)
                emotionalStateTestBadge.setVisible(newBadgeData.isNewEmotionalState)
            }
        }
        // Every card except erectile dysfunction needs an ADULT patient; that one also needs MALE.
        // Example: an adult female record shows seven of the eight cards and hides the erectile
        // dysfunction card. A non-adult record hides all eight.
        viewModel.ehr.observe(viewLifecycleOwner) { ehr ->
            ehr?.let {
                hearingTestCardView.setVisible(ehr.patientTypeId == PatientType.ADULT)
                visionTestCardView.setVisible(ehr.patientTypeId == PatientType.ADULT)
                anxietyTestCardView.setVisible(ehr.patientTypeId == PatientType.ADULT)
                symptomsAfterCovidTestCardView.setVisible(ehr.patientTypeId == PatientType.ADULT)
                urinationProblemsTestCardView.setVisible(ehr.patientTypeId == PatientType.ADULT)
                erectileDysfunctionTestCardView
                    .setVisible(
                        ehr.patientTypeId == PatientType.ADULT && ehr.gender == PatientGender.MALE
                    )
                lifestyleTestCardView.setVisible(ehr.patientTypeId == PatientType.ADULT)
                emotionalStateTestCardView
                    .setVisible(ehr.patientTypeId == PatientType.ADULT)
            }
        }
    }

    /**
     * Hands the guard a lambda that supplies `viewModel` when the host is attached.
     */
    override fun onHostAttached() {
        ehrGuard.onActivityReady { viewModel }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the screen toolbar and shows its back button.
        setupToolbar(testsToolbar) { showBackButton(true) }

        // Each click handler reads `viewModel.ehr.value` with `!!`, so it requires the record to
        // be loaded already and throws otherwise. The record is converted to appointment patient
        // data for the arguments.
        hearingTestCardView.setOnClick {
            val patientData = viewModel.ehr.value!!.toAppointmentPatientData()
            val arguments = HearingTestQuestionsArguments(
                patientData = patientData
            )

            findNavController().navigate(
                R.id.action_tests_to_hearing_test,
                bundleOf("HearingTestSoundsFragment_ARG_KEY" to arguments),
                null,
                null
            )
            // The badge is hidden locally at once. The next `newBadgeData` emission can show it
            // again, for example after `refresh` in `onResume` if the view model still flags the
            // test as new.
            hearingTestBadge.setGone()
        }

        visionTestCardView.setOnClick {
            val patientData = viewModel.ehr.value!!.toAppointmentPatientData()
            val arguments = VisionTestInfoArguments(
                patientData = patientData
            )

            findNavController().navigate(
                R.id.action_tests_to_vision_test,
                bundleOf("VisionTestInfoFragment_ARG_KEY" to arguments),
                null,
                null
            )
            visionTestBadge.setGone()
        }

        anxietyTestCardView.setOnClick {
            val patientData = viewModel.ehr.value!!.toAppointmentPatientData()
            val arguments = AnxietyTestInfoArguments(
                patientData = patientData
            )

            findNavController().navigate(
                R.id.action_tests_to_anxiety_test,
                bundleOf("AnxietyTestInfoFragment_ARG_KEY" to arguments),
                null,
                null
            )
            anxietyTestBadge.setGone()
        }

        symptomsAfterCovidTestCardView.setOnClick {
            // A child fragment manager is used, so the dialog is attached to this fragment rather
            // than to the activity.
            val fragmentManager = childFragmentManager
            // Unlike the other tests, the whole `EhrModel` is passed, not appointment patient
            // data.
            val patientData = viewModel.ehr.value!!
            val arguments = PostCovidArguments(patientData)

            // Reuse an already attached dialog, otherwise create a new one
            var fragment = fragmentManager.findFragmentByTag("PostCovidFragment_TAG")
            if (fragment == null) {
                // Reflective creation works only while `PostCovidFragment` keeps a public
                // no-argument constructor.
                fragment = PostCovidFragment::class.java.newInstance()
            }
            // Arguments are set while the fragment is not yet added. A repeated tap while the
            // tagged dialog is attached shows nothing new.
            if (fragment is DialogFragment && !fragment.isAdded) {
                fragment.arguments = bundleOf("PostCovidFragment_ARG_KEY" to arguments)
                fragment.show(fragmentManager, "PostCovidFragment_TAG")
            }
            // The badge is hidden even when no new dialog was shown.
            symptomsAfterCovidTestBadge.setGone()
        }

        erectileDysfunctionTestCardView.setOnClick {
            // Uses the shared configurable-test destination with a fixed count of 5 questions;
            // only `type` tells it which questionnaire to run.
            val testType = GeneralRecommendationTestType.ERECTILE_DYSFUNCTION_TEST

            val patientData = viewModel.ehr.value!!.toAppointmentPatientData()
            val arguments = ConfigurableTestQuestionsArguments(
                questionsCount = 5L,
                type = testType,
                patientData = patientData
            )

            findNavController().navigate(
                R.id.action_tests_to_configurable_test,
                bundleOf("ConfigurableTestQuestionsFragment_ARG_KEY" to arguments),
                null,
                null
            )
            erectileDysfunctionTestBadge.setGone()
        }

        urinationProblemsTestCardView.setOnClick {
            // MALE selects the male questionnaire, and any other gender value selects the female
            // one. The record is read with `!!` twice in this handler.
            val testType = if (viewModel.ehr.value!!.gender == PatientGender.MALE) {
                GeneralRecommendationTestType.MALE_URINATION_TEST
            } else {
                GeneralRecommendationTestType.FEMALE_URINATION_TEST
            }

            val patientData = viewModel.ehr.value!!.toAppointmentPatientData()
            // Same destination and question count as the erectile dysfunction test; only the type
            // differs.
            val arguments = ConfigurableTestQuestionsArguments(
                questionsCount = 5L,
                type = testType,
                patientData = patientData
            )

            findNavController().navigate(
                R.id.action_tests_to_configurable_test,
                bundleOf("ConfigurableTestQuestionsFragment_ARG_KEY" to arguments),
                null,
                null
            )
            urinationProblemsTestBadge.setGone()
        }

        lifestyleTestCardView.setOnClick {
            // The analytics event is sent before navigating, so it is tracked even if navigation
            // fails.
            viewModel.analytics.sendEvent(AnalyticsEventsFactory.getTestLifestyleClick())

            val patientData = viewModel.ehr.value!!.toAppointmentPatientData()
            val arguments = LifestyleTestCommonInfoArguments(
                patientData = patientData
            )
            findNavController().navigate(
                R.id.action_tests_to_lifestyle_test,
                bundleOf("LifestyleTestCommonInfoFragment_ARG_KEY" to arguments),
                null,
                null
            )
            lifestyleTestBadge.setGone()
        }

        emotionalStateTestCardView.setOnClick {
            viewModel.analytics.sendEvent(AnalyticsEventsFactory.getTestLifestyleClick())

            val patientData = viewModel.ehr.value!!.toAppointmentPatientData()
            // Only patient data is passed; the destination gets no test type or question count.
            val arguments = EmotionalStateTestCommonInfoArguments(
                patientData = patientData
            )
            findNavController().navigate(
                R.id.action_tests_to_emotional_state_test,
                bundleOf("EmotionalStateTestCommonInfoFragment_ARG_KEY" to arguments),
                null,
                null
            )
            emotionalStateTestBadge.setGone()
        }
    }

//----------------------------------------------------------------------------------------------------------------
// post covid fragment router
//----------------------------------------------------------------------------------------------------------------

    override fun openRecommendation(group: GeneralRecommendationTargetGroup?) {
        // Without a target group there is nowhere to navigate. The error is logged only when a
        // Timber tree is planted, and the call returns without opening anything.
        if (group == null) {
            if (Timber.treeCount() > 0) {
                Timber.e(null as Throwable?, "Patient recommendation target group must be provided for this case!")
            }
            return
        }

        // Opens the general recommendation screen for the group chosen by the post-covid dialog.
        findNavController().navigate(
            R.id.action_tests_to_general_recommendation,
            bundleOf(
                "GeneralRecommendationFragment_ARG_KEY" to GeneralRecommendationArguments(
                    targetGroup = group
                )
            ),
            null,
            null
        )
    }

//----------------------------------------------------------------------------------------------------------------
// view
//----------------------------------------------------------------------------------------------------------------

    override fun onResume() {
        super.onResume()

        // Reloads view model data each time the screen returns to the foreground, including after
        // the user comes back from any test.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
