/*
 * Screen for choosing who an appointment is for: a list of existing patient records and cells,
 * plus a button that opens a bottom sheet of new patient types. The view model's view state drives
 * the list cells, the button's visibility and the toolbar. Picking a record or a type builds
 * ChooseAppointmentCategoriesArguments, carrying the events and appointment data from this
 * screen's own arguments, and navigates on. The announcements banner, app rating survey and covid
 * info dialogs all go through one tag-based helper. viewModel and eventTracker must be assigned
 * before onViewCreated reads them, and every observer is tied to the view lifecycle.
 */
package ru.syrivel.lk.appointments.make.patients.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_choose_data.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.ab.ABTestingProvider
import ru.syrivel.lk.announcement.view.AnnouncementsBannerFragment
import ru.syrivel.lk.appointments.make.appointmentCategories.view.args.ChooseAppointmentCategoriesArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.patients.view.adapter.ChoosePatientAdapter
import ru.syrivel.lk.appointments.make.success.screen.view.setAppFeedbackRequirementsListener
import ru.syrivel.lk.apprating.view.AppRatingFeedbackSurveyBottomSheetDialogFragment
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.common.view.util.ActionsForSpannableText
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import unnamed.AppRatingEventsObserver
import unnamed.AppRatingPresenter
import unnamed.ChoosePatientTypeViewModel
import unnamed.ChoosePatientViewState
import unnamed.CovidBannerCell
import unnamed.SessionService
import unnamed.TokenRetriever
import unnamed.attachToolbar
import renrerel.kotlin.fragment.callPhone
import renrerel.kotlin.fragment.openUrl
import unnamed.setOnClick
import unnamed.setVisible

class ChoosePatientFragment : BaseFragment(), BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument>,
    ActionsForSpannableText, CovidInfoDialogFragment.CovidInfoDialogListener, AppRatingPresenter.AppRatingOwner {

    /**
     * Parsed once, on first access, from the parcelable stored under "_ARG_KEY". It is null when
     * the fragment has no arguments, and NONE means the lazy does no locking.
     */
    val choosePatientArguments: ChoosePatientArguments? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { TokenRetriever.getParcelableArgument(this, "_ARG_KEY", it) as ChoosePatientArguments? }
    }

    override fun getPresenter(): AppRatingPresenter<ChoosePatientFragment> {
        return ratingPresenter
    }

    private val ratingPresenter = AppRatingPresenter(this)

    override fun onMakeAppointment() { }

    override fun onDismissed() { }

    /**
     * With no screen arguments this falls back to NEW. If arguments exist but carry no
     * confirmationSource, reading this throws NullPointerException, so both selection handlers
     * would fail before navigating.
     */
    val successEvent: AnalyticsEventsFactory.SuccessfulConfirmationSource
        get() = if (this.choosePatientArguments != null) (this.choosePatientArguments?.confirmationSource
        ?: throw NullPointerException("null cannot be cast to non-null type ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.SuccessfulConfirmationSource")) else AnalyticsEventsFactory.SuccessfulConfirmationSource.NEW

    override val layoutResId: Int = R.layout.fragment_choose_data
    lateinit var viewModel: ChoosePatientTypeViewModel
    /**
     * Each adapter callback is a bound reference to a method here, so list clicks land in this
     * fragment.
     */
    private val patientsAdapter = ChoosePatientAdapter(::onRetryAfterError, ::covidMoreClicked, ::covidBannerHideClicked,
        ::onPatientSelected, ::onPatientTypeSelected, ::call)
    lateinit var eventTracker: SessionService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any view exists, so the feedback signal is wired for the
        // fragment's whole life rather than per view.
        setAppFeedbackRequirementsListener(this, ::showAppFeedbackIfNeeded)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null states are skipped, so posting null leaves the last rendered state on screen.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                handleState(state)
            }
        })
        // Any non-null stories data navigates to the full-screen stories destination, wrapped
        // under its own argument key.
        viewModel.onboardingDynamicDelegate.navigationState.observe(viewLifecycleOwner, Observer { storiesData ->
            if (storiesData != null) {
                findNavController().navigate(
                    R.id.action_patient_to_stories,
                    bundleOf("FullScreenStoriesFragment_ARG_KEY" to FullScreenStoriesArguments(storiesData))
                )
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // apply returns the RecyclerView itself, so the layout manager is set on the same view
        // that received the adapter.
        cardsRecyclerView.apply {
            adapter = patientsAdapter
        }.layoutManager = LinearLayoutManager(requireContext())
        // Initial toolbar text; handleState later rewrites the header and only touches the step
        // text when displayStepNumber is true.
        attachToolbar(toolbar) { val toolbarView = toolbar
            toolbarView.headerText = getString(R.string.choose_patient_toolbar_title_undefined)
            toolbarView.stepText = getString(R.string.make_appointment_step, 1, 7)
        }
        anotherPatientButton.setOnClick(::showNewPatientBottomSheet)
        val currentViewModel = viewModel
        val tracker = eventTracker
        val delegate = currentViewModel.appRatingDelegate
        ratingPresenter.feedbackDelegate = delegate
        ratingPresenter.eventTracker = tracker
        // Rating events are observed only after the presenter has both its delegate and tracker,
        // because the observer is built from that presenter.
        delegate.ratingEvents.observe(ratingPresenter.owner.viewLifecycleOwner, AppRatingEventsObserver(ratingPresenter))
        // Shows the announcements banner at most once, then stops listening
        val announcementsState = viewModel.announcementDelegate.getBannerVisibility()
        announcementsState.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                if (value != null && value) {
                    showDialogIfNotAdded(childFragmentManager, "AnnouncementsBannerFragment_TAG", null) {
                        AnnouncementsBannerFragment::class.java.newInstance()
                    }
                }
                // The observer is removed after the first emission whatever its value, so a first
                // null or false also ends listening without showing the banner.
                announcementsState.removeObserver(this)
            }
        })
    }

    private fun handleState(state: ChoosePatientViewState) {
        // A null flag neither logs nor changes visibility. False logs and hides the button.
        state.isUserAuthorized?.let { canAdd ->
            if (canAdd) {
                viewModel.analyticsTracker.setListener(AnalyticsEventsFactory.anotherPatientButtonShown)
                anotherPatientButton.setVisible()
            } else {
                viewModel.analyticsTracker.setListener(AnalyticsEventsFactory.anotherPatientButtonHidden)
                anotherPatientButton.visibility = View.GONE
            }
        }
        attachToolbar(toolbar) { val toolbarView = toolbar
            toolbarView.headerText = getString(R.string.choose_patient_toolbar_title_undefined)
            if (state.displayStepNumber) {
                toolbarView.stepText = getString(R.string.make_appointment_step, 1, 7)
            }
            // The same flag drives both arguments, so the toolbar collapses whenever step numbers
            // are hidden.
            toolbarView.setExpanded(state.displayStepNumber, state.displayStepNumber)
        }
        // The whole cell list is replaced on every state, including states that only change the
        // toolbar or button.
        patientsAdapter.items = state.cells
    }

    private fun showAppFeedbackIfNeeded(show: Boolean?) {
        // Null and false do nothing. The ratingOpen event is logged even when the survey is
        // already added and the helper therefore skips showing it again.
        if (show == true) {
            val presenter = ratingPresenter
            presenter.eventTracker.setListener(AnalyticsEventsFactory.ratingOpen)
            val manager = presenter.owner.childFragmentManager
            showDialogIfNotAdded(manager, "AppRatingFeedbackSurveyBottomSheetDialogFragment_TAG", null) {
                AppRatingFeedbackSurveyBottomSheetDialogFragment::class.java.newInstance()
            }
        }
    }

    // Reuses a fragment already registered under the tag and shows it only if it is a dialog that is not added yet
    private fun showDialogIfNotAdded(manager: FragmentManager, tag: String, dialogArguments: Bundle?, create: () -> Fragment) {
        // create runs only when no fragment holds the tag. A found fragment that is not a
        // DialogFragment, or one already added, leads to nothing being shown.
        val fragment = manager.findFragmentByTag(tag) ?: create()
        if (fragment is DialogFragment && !fragment.isAdded) {
            if (dialogArguments != null) {
                // Arguments are set only when given, so a dialog reused from the manager keeps its
                // earlier arguments if none are passed.
                fragment.arguments = dialogArguments
            }
            fragment.show(manager, tag)
        }
    }

    override fun onCellSelected(argument: BottomSheetCellArgument) {
        // Only PatientTypeBottomSheetCellArgument cells are expected from the sheet built in
        // showNewPatientBottomSheet; any other argument type throws ClassCastException here.
        onPatientTypeSelected((argument as PatientTypeBottomSheetCellArgument).patientType)
    }

    override fun call(phone: String) {
        callPhone(phone)
    }

    /**
     * The arguments travel under the key the categories screen reads, through the navigation
     * action to that screen.
     */
    fun openAppointmentCategories(arguments: ChooseAppointmentCategoriesArguments) =
        findNavController().navigate(
            R.id.action_patient_to_choose_appointment_categories,
            bundleOf("ChooseAppointmentCategoriesFragment_ARG_KEY" to arguments)
        )

    override fun goToSite(site: String) {
        openUrl(site)
    }

    fun onPatientTypeSelected(type: PatientType) {
        // The when covers both enum values, so adding a PatientType makes this stop compiling
        // until it is mapped.
        val creationPatientType = when (type) {
            PatientType.ADULT -> AnalyticsEventsFactory.CreationPatientTypes.ADULT
            PatientType.CHILD -> AnalyticsEventsFactory.CreationPatientTypes.CHILD
        }
        viewModel.trackPatientTypeSelected(creationPatientType)
        // This screen's toolbar formats its step string with 1 and 7; the next screen receives 2
        // and 7 as its first two values. The patient data comes only from the type, because no
        // record is chosen.
        openAppointmentCategories(
            ChooseAppointmentCategoriesArguments(
                2,
                7,
                patientData = AppointmentPatientData.AppointmentPatientDataFactory.create(type),
                confirmationSource = successEvent,
                analyticsEvent = choosePatientArguments?.primaryEvent,
                successEvent = choosePatientArguments?.secondaryEvent,
                movingAppointment = choosePatientArguments?.appointmentData,
                scheduleDatesRange = null
            )
        )
    }

    /**
     * Built from an existing record, so the tracked creation type is EHR, not adult or child.
     */
    private fun onPatientSelected(patient: EhrModel) {
        viewModel.trackPatientTypeSelected(AnalyticsEventsFactory.CreationPatientTypes.EHR)
        openAppointmentCategories(
            ChooseAppointmentCategoriesArguments(
                2,
                7,
                patientData = AppointmentPatientData(
                    id = patient.ehrId.value,
                    patientFullName = patient.patientRealName,
                    patientPhone = patient.phone,
                    birthDate = patient.birthDate,
                    patientType = patient.patientTypeId,
                    isPassengerCar = patient.isLoyaltyMember == true
                            && viewModel.clinicAnalytics.abTestingProvider.isEnabled(ABTestingProvider.BooleanParams.LOYALTY_PROGRAM_BONUS_ENABLED_KEY)
                ),
                confirmationSource = successEvent,
                analyticsEvent = choosePatientArguments?.primaryEvent,
                successEvent = choosePatientArguments?.secondaryEvent,
                movingAppointment = choosePatientArguments?.appointmentData,
                scheduleDatesRange = null
            )
        )
    }

    private fun covidMoreClicked() {
        val manager = childFragmentManager
        // The service phone is read when the click happens, so the dialog shows the view model's
        // current value.
        val args = CovidInfoDialogArgs(34344, viewModel.servicePhone)
        showDialogIfNotAdded(manager, "CovidInfoDialogFragment_TAG", bundleOf("CovidInfoDialogFragment_ARG_KEY" to args)) {
            CovidInfoDialogFragment::class.java.newInstance()
        }
    }

    // Removes the covid banner cell from the current state
    private fun covidBannerHideClicked() {
        val source = viewModel.viewStateSource
        // If no CovidBannerCell exists, the same cells are posted again and handleState runs once
        // more with an unchanged list.
        val cellList = source.value?.cells?.filterNot { it is CovidBannerCell }.orEmpty()
        // When there is no current state this is null, and the viewState observer ignores the
        // post.
        val newState = source.value?.let { ChoosePatientViewState.withCells(it, cellList) }
        // postValue delivers later on the main thread, so the cell is removed only on the next
        // dispatch, not on return from this method.
        source.postValue(newState)
    }

    private fun onRetryAfterError() {
        // A retry cell calls this to ask the view model to load the user data again.
        viewModel.loadUserData()
    }

    private fun showNewPatientBottomSheet() {
        // A missing patient list becomes an empty one, so the sheet still opens, just with no
        // rows. Each row carries its patientType back through onCellSelected.
        val patientItems = viewModel.patientList.value.orEmpty().map {
            PatientTypeBottomSheetCellArgument(
                title = it.name,
                patientType = it.patientType
            )
        }
        // Passing this fragment as the host lets the sheet send the chosen cell back through the
        // CellListener implementation above.
        BottomSheetListDialogFragment.show(this, BottomSheetListDialogArguments(
            title = getString(R.string.new_patient),
            items = patientItems
        ))
    }
}
