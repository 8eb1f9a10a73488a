/*
 * Shows one referral's details as a list of cells with an optional bar of action buttons below,
 * and routes the user from it to a phone call, the booking tab or the operation-doctors screen.
 * The injected view model drives the screen through two observed streams: loadingStream fills the
 * adapter and rebuilds the button bar, while servicesStream applies or reverts the status switch
 * after a status-change request. Click handlers are built with this fragment as their argument,
 * and its internal methods record analytics events before navigating through the nav graph or the
 * bottom-navigation host. Selections from bottom sheets arrive in onCellSelected, and the view
 * model's pending flag links that callback with onDismissed.
 */
package ru.syrivel.lk.referrals.details.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.fragment.arguments
import renrerel.kotlin.fragment.callPhone
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_referral_detail.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.doctors.choose.view.util.DoctorBottomSheetCellArgument
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.util.createSpecialityDialogArguments as specialitiesBottomSheetArguments
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.booking.BookingParameters
import ru.syrivel.lk.domain.common.booking.BookingType
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonType
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.referrals.common.view.action.ReferralActionButton
import ru.syrivel.lk.referrals.details.view.adapter.ReferralDetailAdapter
import ru.syrivel.lk.referrals.details.view.args.ChangeStatusReasonBottomSheetArgument
import ru.syrivel.lk.referrals.details.view.args.ReferralDetailArguments
import ru.syrivel.lk.referrals.operationdoctors.arguments.OperationDoctorsArguments
import unnamed.AnalyticsEvent
import unnamed.DoctorPhotoLoader as DoctorPhotoDelegate
import unnamed.BookingDestinationsProvider as ReferralBookingDestinationBuilder
import unnamed.ReferralDetailState
import unnamed.ReferralDetailViewModel
import unnamed.AppointmentAnalyticsEvents as ReferralGoogleAnalyticsEvents
import unnamed.ChangeStatusState as ReferralStatusChange
import unnamed.RefreshableScreen
import unnamed.ViewUtils.Companion.findNavHostProvider as findBottomNavigationHost
import unnamed.unsafeLazy as lazyNone
import unnamed.popOnBackTransition
import unnamed.ResultSupplier
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setVisible
import unnamed.setupFragment
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment.Companion.show as showBottomSheetList
import unnamed.openTab as navigateTo
import unnamed.trackEvent as sendEvent
import unnamed.trackEvent

/**
 * Implements CellListener so that bottom-sheet selections and dismissals come back here, and
 * RefreshableScreen so that refreshContent can be called from outside.
 */
class ReferralDetailFragment : BaseFragment(), BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument>,
    RefreshableScreen {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Injected before use; it is handed to the adapter when listAdapter is first created.
     */
    @Inject
    lateinit var doctorPhotoDelegate: DoctorPhotoDelegate
    @Inject
    lateinit var viewModel: ReferralDetailViewModel

    /**
     * Turns booking parameters and patient data into the destinations opened in the booking tab by
     * openBookingFlow.
     */
    @Inject
    lateinit var referralBookingDestinationBuilder: ReferralBookingDestinationBuilder

    override val layoutResId = R.layout.fragment_referral_detail

    /**
     * Supplies the source, type, name, id, timestamp, date and isNew values read by the analytics
     * events, the back handling and the status change.
     */
    internal val referralArguments: ReferralDetailArguments by arguments()

    /**
     * Created lazily on first access in onViewCreated, after injection has set viewModel and
     * doctorPhotoDelegate; the same instance then takes every later setItems call. The last lambda
     * ignores both of its arguments.
     */
    private val listAdapter: ReferralDetailAdapter by lazy {
        ReferralDetailAdapter(
            ReferralDetailReloadAction(viewModel),
            CallClick(this)::invoke,
            doctorPhotoDelegate,
            OpenSurvey(this),
            ChangeStatusListener(this),
            ResultSupplier(InfoClickAction(this)),
            CostClick(this)::invoke,
            ChooseDoctorClickListener(this),
            WhyDoClick(this)::invoke,
            CareClickListener(this),
            ReferralFunctionalButtonClick(this),
            { _, _ -> }
        )
    }

    /**
     * getString needs an attached context, so the two reasons, DONE and WONT_DO, are built on
     * first access rather than at construction.
     */
    internal val changeStatusReasons = lazyNone {
        listOf(
            ChangeStatusReasonBottomSheetArgument(getString(R.string.referrals_change_status_reason_already_done), ChangeStatusReasonBottomSheetArgument.Reason.DONE),
            ChangeStatusReasonBottomSheetArgument(getString(R.string.referrals_change_status_reason_will_not_do), ChangeStatusReasonBottomSheetArgument.Reason.WONT_DO),
        )
    }

    internal fun navigateToOperationDoctors(model: ReferralDetailModel) {
        // With no patient data loaded, the method returns without navigating.
        val patientData = viewModel.patientData ?: return
        val arguments = OperationDoctorsArguments(model, patientData)
        findNavController().navigate(
            R.id.action_referral_detail_to_operation_doctors, bundleOf("OperationDoctorsFragment_ARG_KEY" to arguments), null, null
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner, so emissions stop reaching the view once it is destroyed.
        viewModel.loadingStream.observe(viewLifecycleOwner) {
            when(it) {
                is ReferralDetailState.Success -> {
                    listAdapter.setItems(it.cells)
                    // Cleared before every rebuild, so that repeated Success emissions do not add
                    // a second pair of buttons.
                    referralDetailBottomRootLayout.removeAllViews()
                    val detailModel = it.model
                    val referralButton = detailModel.referralButton
                    // The bar is hidden when there is no referral button, and also when bioType is
                    // null; for example, a model with a button but a null bioType still shows no
                    // bar.
                    if(referralButton == null) {
                        referralDetailBottomRootLayout.setGone()
                    }else {
                        val callPhone = detailModel.bioType == null
                        if(callPhone) {
                            referralDetailBottomRootLayout.setGone()
                        } else {
                            referralDetailBottomRootLayout.setVisible()
                            val referralDetailButton = ReferralActionButton(requireContext())
                            // The first button is bound to the model's own referral button, with a
                            // setup that calls the clinic.
                            referralDetailButton.bind(referralButton, CallClinicButtonSetup(referralButton, this))
                            referralDetailBottomRootLayout.addView(referralDetailButton)
                            val makeAppointmentButton = ReferralActionButton(requireContext())
                            // The second button is built here as an OPERATION_BOOKING button whose
                            // setup gets both the referral button and the detail model.
                            makeAppointmentButton.bind(ReferralButtonModel(
                                getString(R.string.referrals_details_make_appointment),
                                ReferralButtonType.OPERATION_BOOKING,
                                null, null, null, "OPERATION", null
                            ), OperationDoctorsButtonSetup(referralButton, detailModel, this))
                            referralDetailBottomRootLayout.addView(makeAppointmentButton)
                        }
                    }
                }
                is ReferralDetailState.ZeroData -> {
                    // In ZeroData and Loading states the bottom bar is not touched, so buttons
                    // from an earlier Success stay as they were.
                    listAdapter.setItems(listOf(it.zeroDataCell))
                }
                is ReferralDetailState.Loading -> {
                    listAdapter.setItems(listOf(it.loadingCell))
                }
                else -> { }
            }
        }

        viewModel.servicesStream.observe(viewLifecycleOwner) { services ->
            when(services) {
                is ReferralStatusChange.Approved -> {
                    // The status is applied with notifyClient as given. The hide event is sent
                    // only when notifyClient is true and a reason is present.
                    viewModel.updateServicesStatus(services.notifyClient)
                    if(services.notifyClient) {
                        services.reason?.let {
                            val source = AnalyticsEventsFactory.ReferralOpenSource.REFERRALS_LIST_ITEM
                            viewModel.analytics.sendEvent(
                                AnalyticsEvent(
                                    "referral-list_hide-item",
                                    mapOf("From" to source.analyticsName, "reason" to it.toString())
                                )
                            )
                        }
                    }
                }
                is ReferralStatusChange.Declined -> {
                    // The change failed, so the previous status is restored
                    viewModel.updateServicesStatus(!services.notifyClient)
                }
                else -> {}
            }
        }
    }

    override fun onDismissed() {
        // Closing the sheet without choosing a reason reverts the status switch
        if(!viewModel.pending) viewModel.updateServicesStatus(false)
        // Reset on every dismissal so that the next sheet starts with no pending selection.
        viewModel.pending = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popOnBackTransition {
            setupFragment()
        }
        setupToolbar(referralDetailToolbar) { }
        // Assigning the adapter here is what first creates listAdapter.
        recyclerView.adapter = listAdapter
    }

    internal fun onCallPhoneClick(phone: String) {
        // The contact-manager event is sent only when a model is loaded and has a bioType, while
        // the phone-click event below is always sent before dialling.
        viewModel.referralDetailModel?.bioType?.let {
            viewModel.analytics.sendEvent(AnalyticsEventsFactory.clickContactManager(it, "Назначения"))
        }
        val source = viewModel.source
        viewModel.analytics.trackEvent(
            AnalyticsEvent("referral-card_click-phone", mapOf("From" to source.analyticsName))
        )
        callPhone(phone)
    }

    internal fun onMakeAppointmentClick(model: ReferralButtonModel) {
        viewModel.googleAnalytics.trackEvent(ReferralGoogleAnalyticsEvents.referralsToAppointmentEvent)
        // Equals 1 only for a SECOND_APPOINTMENT referral that names a doctor; this check comes
        // before the DIAGNOSTIC one, so a diagnostic second appointment with a doctor takes the
        // doctor path.
        val stepMappersCount = if (
            model.referralType == "SECOND_APPOINTMENT"
            && model.doctor != null
        ) 1 else 0
        val isExecutionView = if (model.categoryType == AppointmentCategoryTypeModel.DIAGNOSTIC) 1 else 0
        if (stepMappersCount != 0) {
            val patientData = viewModel.patientData
            // Cannot fail, because stepMappersCount is nonzero only when model.doctor is not null.
            val doctor = requireNotNull(model.doctor)
            // Specialities are picked for the patient's type, ADULT when no patient data is
            // loaded; null specialities give an empty list.
            val doctorSpecialities = doctor.specialities?.specialitiesFor(
                patientData?.patientType ?: PatientType.ADULT
            ).orEmpty()
            // With no speciality, booking opens without parameters; with one, it opens straight
            // for that doctor; with two or more, a sheet is shown whose choice comes back in
            // onCellSelected.
            when (doctorSpecialities.size) {
                0 -> openBookingFlow(null)
                1 -> openBookingFlow(viewModel.buildBookingParameters(AppointmentDoctorData(doctorSpecialities[0], doctor.id)))
                else -> showBottomSheetList(
                    this,
                    specialitiesBottomSheetArguments(doctor.id, getString(R.string.appointment_select_speciality), doctorSpecialities)
                )
            }
        } else if (isExecutionView == 1) {
            // Diagnostic referrals open a services booking that carries only the patient type.
            openBookingFlow(
                BookingParameters(
                    BookingType.SERVICES, viewModel.patientData?.patientType,
                    null, null, null, null, null, null, null, null
                )
            )
        } else {
            openBookingFlow(null)
        }
    }

    override fun onBackPressed(): Boolean {
        // Only when opened from the dashboard: two back-stack entries are popped and the dashboard
        // tab is selected, and true is returned so the press counts as handled. For any other
        // source, false leaves the press to the caller.
        if(referralArguments.source == AnalyticsEventsFactory.ReferralOpenSource.DASHBOARD) {
            findNavController().popBackStack()
            findNavController().popBackStack()
            val destination = DestinationData(
                R.id.dashboardFragment, null
            )
            val tabSwitchData = TabSwitchData(HomeNavigationTab.DASHBOARD.id, false)
            val data = BottomNavigationIntentData(tabSwitchData, listOf(destination), true)
            findBottomNavigationHost(this)?.navigateTo(data)
            return true
        }
        return false
    }

    /**
     * Handles the speciality sheet by opening booking for the chosen doctor, and the reason sheet
     * by requesting the status change.
     */
    override fun onCellSelected(item: BottomSheetCellArgument) {
        when(item) {
            is DoctorBottomSheetCellArgument -> {
                openBookingFlow(viewModel.buildBookingParameters(AppointmentDoctorData(item.doctorSpeciality, item.doctorId)))
            }
            is ChangeStatusReasonBottomSheetArgument -> {
                // Set before the request so that the onDismissed call that follows the selection
                // does not revert the switch.
                viewModel.pending = true
                viewModel.changeReferralStatus(referralArguments.timestampMillis, referralArguments.referralId, referralArguments.referralType, true, item.reason)
            }
        }
    }

    /**
     * Sends the booking analytics event, then switches to the make-appointment tab with whatever
     * destinations could be built.
     */
    private fun openBookingFlow(parameters: BookingParameters?) {
        val referralType = referralArguments.referralType
        val source = viewModel.source
        viewModel.analytics.trackEvent(
            AnalyticsEvent(
                "referral-card_book-appointment",
                mapOf("type" to referralType, "From" to source.analyticsName)
            )
        )
        val patientData = viewModel.patientData
        // Without patient data no destinations are built, so the tab switch alone is performed,
        // with an empty list.
        val destinations = if (patientData != null) {
            referralBookingDestinationBuilder.buildDestinations(parameters, patientData, AnalyticsEventsFactory.SuccessfulConfirmationSource.REFERRAL)
        } else null
        val tabSwitchData = TabSwitchData(HomeNavigationTab.MAKE_APPOINTMENT.id, true)
        val data = BottomNavigationIntentData(tabSwitchData, destinations ?: emptyList(), true)
        findBottomNavigationHost(this)?.navigateTo(data)
    }

    override fun onResume() {
        val source = referralArguments.source
        val referralType = referralArguments.referralType
        val referralName = referralArguments.referralName
        val isNew = referralArguments.isNew
        val date = referralArguments.date
        // "EXPIRED" when the current time is after the referral date, "YES" when the date is still
        // ahead, and "NO" when the referral has no date.
        val hasDate = if (date != null) {
            DateModel(System.currentTimeMillis())
            if (DateModel(System.currentTimeMillis()).toDate().after(date.date)) "EXPIRED" else "YES"
        } else {
            "NO"
        }
        val status = if (isNew) "Done" else "Active"
        // Sent on every resume, including a return to this screen from another one, and before
        // super.onResume.
        viewModel.analytics.sendEvent(
            AnalyticsEvent(
                "referral-list-item_expand",
                mapOf(
                    "From" to source.analyticsName,
                    "Type" to referralType,
                    "Name" to referralName,
                    "Status" to status,
                    "hasDate" to hasDate
                )
            )
        )
        super.onResume()
    }

    override fun refreshContent() {
        // Re-emits the loaded state as a new object; any other state is cleared
        val referralDetailSubject = viewModel.referralDetailSubject
        val state = referralDetailSubject.value
        // Setting null for any state other than Success leaves observers without a value to
        // render.
        referralDetailSubject.value = if(state is ReferralDetailState.Success) {
            // The cells are carried over unchanged into a new state object.
            val newCells = state.cells.map {
                when(it) {
                    else -> it
                }
            }
            state.copy(cells = newCells)
        } else null
    }
}
