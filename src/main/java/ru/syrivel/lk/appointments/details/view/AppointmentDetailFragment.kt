package ru.syrivel.lk.appointments.details.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import io.sentry.SentryLevel
import javax.inject.Inject
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.fragment.setupToolbar
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.fragment_appointment_detail.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.checkin.view.CheckInArrivedBottomSheetFragment
import ru.syrivel.lk.appointments.checkin.view.CheckInBottomSheetFragment
import ru.syrivel.lk.appointments.checkin.view.CheckInHowCheckBottomSheetFragment
import ru.syrivel.lk.appointments.checkin.view.CheckInLateBottomSheetFragment
import ru.syrivel.lk.appointments.checkin.view.CheckInMessageBottomSheetFragment
import ru.syrivel.lk.appointments.checkin.view.CheckInMoveOrCancelDialogFragment
import ru.syrivel.lk.appointments.checkin.view.CheckInOnMyWayBottomSheetFragment
import ru.syrivel.lk.appointments.checkin.view.CheckInWillBeLateBottomSheetFragment
import ru.syrivel.lk.appointments.checkin.view.CheckInWillBeOnTimeBottomSheetFragment
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInArrivedBottomSheetArgument
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInBottomSheetArgument
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInHowCheckArguments
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInLateBottomSheetArgument
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInMessageBottomSheetArgument
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInMoveOrCancelDialogArgument
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInOnMyWayBottomSheetArgument
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInWillBeLateBottomSheetArgument
import ru.syrivel.lk.appointments.checkin.view.argument.CheckInWillBeOnTimeBottomSheetArgument
import ru.syrivel.lk.appointments.common.move.MoveAppointmentFragmentResult
import ru.syrivel.lk.appointments.details.arguments.AppointmentDetailArguments
import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.doctors.choose.view.util.DoctorBottomSheetCellArgument
import ru.syrivel.lk.appointments.make.doctors.choose.view.util.MakeBookingDoctorBottomSheetCellArgument
import ru.syrivel.lk.appointments.survey.survey.arguments.AppointmentSurveyArguments
import ru.syrivel.lk.appointments.survey.survey.view.AppointmentSurveyFragment
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.map.model.navigator.NavigatorAppType
import ru.syrivel.lk.common.medicalinfo.model.InvalidMedicalTestDialog
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.sharing.view.SharingObjectFragment
import ru.syrivel.lk.common.util.createSpecialityDialogArguments as toSpecialitySheetArguments
import ru.syrivel.lk.common.view.arguments.NavigatorBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.domain.appointments.common.QuestionnaireBeforeAppointment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsArrivalStatusModel
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.summary.attachment.list.view.args.SummaryAttachmentListArguments
import unnamed.AnalyticsEvent
import unnamed.AppointmentCancelState
import unnamed.AppointmentDetailListAdapter
import unnamed.AppointmentMappers
import javax.inject.Provider
import unnamed.BookingDestinationBuilder
import unnamed.BottomNavigationHosts
import unnamed.BottomSheets
import unnamed.CheckInEvent
import unnamed.CheckInStatus
import unnamed.DestinationBuilder
import unnamed.DialogResultListener
import unnamed.DoctorPhotoLoader as DoctorPhotoDelegate
import unnamed.NavigationIntents as HomeTabSwitcher
import unnamed.ErrorMessages
import androidx.core.os.bundleOf
import unnamed.ViewHelpers2.mapLiveData
import unnamed.MapCell
import unnamed.IntentLauncher
import unnamed.LocationMappers
import unnamed.MapViewHolder
import unnamed.NavigatorIntentHandler
import unnamed.SharingRouter
import unnamed.BundleProperty as StateDelegates
import unnamed.TransitNavigationStateStorage
import unnamed.IdentityAttribute as UserProperty
import unnamed.ProgressDialogs
import androidx.lifecycle.Observer
import io.sentry.Sentry
import unnamed.openTab as navigate
import unnamed.track
import unnamed.track as trackScreen

/**
 * Hosts the appointment detail list and acts as the listener for every check-in sheet, the cancel
 * dialog, the bottom-sheet list and the generic dialog results it opens, so each of those dialogs
 * reports straight back to these override methods.
 */
class AppointmentDetailFragment :
    SharingObjectFragment(),
    BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument>,
    InvalidMedicalTestDialog,
    AppointmentDetailCancelDialogFragment.CancelDialogCallbacks,
    DialogResultListener,
    CheckInBottomSheetFragment.ActionListener,
    CheckInOnMyWayBottomSheetFragment.Listener,
    CheckInMoveOrCancelDialogFragment.Listener,
    CheckInArrivedBottomSheetFragment.ArrivedListener,
    CheckInWillBeLateBottomSheetFragment.Listener,
    CheckInWillBeOnTimeBottomSheetFragment.Listener {

    /**
     * The menu provides the download and share actions handled in onOptionsItemSelected.
     */
    override val menuResId: Int? = R.menu.menu_download_and_share

    override val layoutResId: Int = R.layout.fragment_appointment_detail

    /**
     * Read lazily with no synchronisation, so it must only be touched on the main thread. The
     * double-bang throws if the fragment was created without a parcelable under this key.
     */
    val detailArguments: AppointmentDetailArguments by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<AppointmentDetailArguments>("AppointmentDetailFragment_ARG_KEY")!!
    }

    /**
     * Holds the map view's saved state, written in onPause. It is kept through the StateDelegates
     * bundle delegate rather than as a plain field.
     */
    var mapState: Bundle? by StateDelegates.Impl()

    /**
     * Resolved from the injected provider on first use, which is only in onBackPressed, so
     * injection must have run before the back press.
     */
    private val navDataBuilder: HomeTabSwitcher by FragmentUtils.unsafeLazy { homeTabSwitcher.get() as HomeTabSwitcher }

    /**
     * Resolved on first access, which needs an attached context. It is the item name returned by
     * getItemName for the sharing base class.
     */
    val medicalTestHelpName: String by lazy { getString(R.string.appointment_result) }

    override fun getItemName() = medicalTestHelpName

    @Inject
    internal lateinit var dateTimeFormatter: DateTimeFormatter

    @Inject
    internal lateinit var viewModel: AppointmentDetailViewModel

    /**
     * Built anew in every onViewCreated, so it is only valid while a view exists. onPause reads it
     * to locate the map cell.
     */
    lateinit var listAdapter: AppointmentDetailListAdapter

    /**
     * Set by the move result listener when this appointment was moved elsewhere, and run exactly
     * once by the next onReturnToScreen, which then clears it.
     */
    var pendingMoveAction: (() -> Unit)? = null

    /**
     * False until the screen has been shown once: the view model loads the visit when it is created, so only a return to
     * the screen loads it again.
     */
    private var showLoading = false

    @Inject
    internal lateinit var moveAppointmentFragmentResult: MoveAppointmentFragmentResult

    @Inject
    internal lateinit var doctorPhotoDelegate: DoctorPhotoDelegate

    @Inject
    internal lateinit var transitNavigationStateStorage: TransitNavigationStateStorage

    @Inject
    internal lateinit var navigatorIntentHandler: NavigatorIntentHandler

    @Inject
    internal lateinit var homeTabSwitcher: Provider<HomeTabSwitcher>

    @Inject
    internal lateinit var bookingDestinationBuilderFactory: Provider<BookingDestinationBuilder>

    /**
     * Registers the move result listener here, not in onViewCreated, so a result delivered while
     * another screen is on top is still caught before this fragment resumes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Results for other appointment ids are ignored. For a matching id, leaving the screen is
        // deferred to onResume rather than done inside the callback.
        moveAppointmentFragmentResult.listen(this) { appointmentId: Long ->
            if (appointmentId == detailArguments.appointmentId) {
                pendingMoveAction = { findNavController().popBackStack() }
            }
        }
    }

    /**
     * Sets up the toolbar with an empty navigation handler and wires every adapter callback back
     * into this fragment or the view model before attaching the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(toolbar) { }

        // savedInstanceState is handed to the adapter so cells such as the map can restore their
        // own state. The reload callback goes directly to viewModel.loadAppointment.
        listAdapter = AppointmentDetailListAdapter(
            savedInstanceState,
            DepartmentClickReference(this),
            BuildRouteClickAction(this),
            HandleMapClickAction(this),
            viewModel::loadAppointment,
            doctorPhotoDelegate,
            // The build's cells builder makes no secondary, select, text or cancel button cells,
            // so those delegates keep the callbacks given here.
            ::onNotComing,
            ClinicEntranceClickReference(this),
            HandleExternalLinkClickReference(this),
            ::onDismissClicked,
            FaqBannerClickReference(this),
            MoveDeleteClickReference(this),
            ::onMoveClicked,
            ::dismissDialog,
            AppointmentDetailOnActionClickReference(this),
            ShowCabinetClickAction(this)
        )
        recyclerView.adapter = listAdapter
    }

    /**
     * All observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
     * registered again with the next view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Null cell lists are ignored. Every non-null list replaces the adapter items, and it also
        // sends the screen event again whenever an appointment is present.
        viewModel.cellsObservable.observe(viewLifecycleOwner, Observer { cells ->
            if (cells != null) {
                val model = viewModel
                // The screen view is tracked once the appointment has been loaded without an error
                if (model.appointment != null) {
                    // Example: an appointment for which isUpcoming returns true is sent with Type
                    // UPCOMING; any other is sent as PAST. From carries the value of
                    // appointmentSource.
                    val type = if (model.getAppointmentModel().isUpcoming()) {
                        AnalyticsEventsFactory.AppointmentType.UPCOMING
                    } else {
                        AnalyticsEventsFactory.AppointmentType.PAST
                    }
                    val source = model.appointmentSource
                    model.analytics.trackScreen(
                        AnalyticsEvent("Appointment Screen", mapOf("From" to source.value, "Type" to type.value))
                    )
                }
                listAdapter.items = cells
            }
        })

        // Any state other than Idle first hides the progress dialog. Idle is the one state that
        // shows it, so a cancel shows progress until an Error or Failure state arrives.
        viewModel.navigationObservable.observe(viewLifecycleOwner, Observer { state ->
            state?.let {
                if (state !is AppointmentCancelState.Idle) {
                    ProgressDialogs.hideProgress(this)
                }

                // Error shows a message. Failure shows an alert with id 200014, whose positive
                // button is handled in onPositiveClick by popping this screen.
                when (state) {
                    is AppointmentCancelState.Error -> ErrorMessages.show(this, state.message)
                    is AppointmentCancelState.Failure -> FragmentUtils.showAlertDialog(
                        this,
                        200014,
                        null,
                        null,
                        state.message,
                        R.string.login_dialog_positive_button,
                        null,
                        true,
                        true
                    )
                    is AppointmentCancelState.Idle -> ProgressDialogs.showProgress(
                        R.string.appointment_detail_cancelling_progress_dialog_title,
                        this,
                        false
                    )
                }
            }
        })

        // The invalid-data dialog needs a flag the view model does not have: its loading flag (set before the service phone
        // is known) would open the dialog on every load and read the phone before it is set.

        viewModel.snackbarObservable.observe(viewLifecycleOwner, Observer { dialog ->
            when {
                // Each event type opens its own sheet, looked up by its own tag, so showDialog
                // never opens a sheet twice while it is still added.
                dialog is CheckInEvent.ExpiredStatus -> {
                    val model = viewModel
                    // Maps how the screen was opened to the check-in source: a push stays PUSH,
                    // the list, new-appointment and search sources all count as the appointment
                    // screen, and the dashboard stays DASHBOARD. The when has no else branch, so
                    // adding a new AppointmentSource value means adding a branch here.
                    val source = when (model.appointmentSource) {
                        AnalyticsEventsFactory.AppointmentSource.PUSH -> AnalyticsEventsFactory.CheckInSource.PUSH
                        AnalyticsEventsFactory.AppointmentSource.APPOINTMENT_LIST,
                        AnalyticsEventsFactory.AppointmentSource.NEW_APPOINTMENT,
                        AnalyticsEventsFactory.AppointmentSource.APPOINTMENT_SEARCH ->
                            AnalyticsEventsFactory.CheckInSource.APPOINTMENT_SCREEN
                        AnalyticsEventsFactory.AppointmentSource.DASHBOARD -> AnalyticsEventsFactory.CheckInSource.DASHBOARD
                    }
                    model.analytics.track(AnalyticsEvent("check-in", mapOf("From" to source.value)))
                    showDialog(
                        childFragmentManager,
                        CheckInBottomSheetFragment::class.java,
                        "CheckInBottomSheetFragment_TAG",
                        "CheckInBottomSheetFragment_ARG_KEY",
                        CheckInBottomSheetArgument(dialog.value)
                    )
                }
                // Opens the on-my-way sheet with the event's value; the sheet's callbacks arrive
                // in onMoveClicked, onNotComing and the other listener methods.
                dialog is CheckInEvent.OnMyWayStatus -> {
                    val args = CheckInOnMyWayBottomSheetArgument(dialog.value)
                    showDialog(
                        childFragmentManager,
                        CheckInOnMyWayBottomSheetFragment::class.java,
                        "CheckInOnMyWayBottomSheetFragment_TAG",
                        "CheckInOnMyWayBottomSheetFragment_ARG_KEY",
                        args
                    )
                }
                // The arrived sheet takes the event value, the queue number and the doctor name
                // read from the loaded appointment.
                dialog is CheckInEvent.ScheduledStatus -> {
                    val doctorName = getDoctorName()
                    showDialog(
                        childFragmentManager,
                        CheckInArrivedBottomSheetFragment::class.java,
                        "CheckInArrivedBottomSheetFragment_TAG",
                        "CheckInArrivedBottomSheetFragment_ARG_KEY",
                        CheckInArrivedBottomSheetArgument(dialog.value, dialog.queueNumber, doctorName)
                    )
                }
                // Records the late check-in click before showing the late sheet. That sheet
                // receives two names: the one from doctorInfo, which may be null, and the one from
                // the appointment model.
                dialog is CheckInEvent.PendingStatus -> {
                    viewModel.analytics.track(AnalyticsEventsFactory.checkInClickLate)
                    val doctorInfoName = viewModel.doctorInfo?.name
                    val doctorName = getDoctorName()
                    showDialog(
                        childFragmentManager,
                        CheckInLateBottomSheetFragment::class.java,
                        "CheckInLateBottomSheetFragment_TAG",
                        "CheckInLateBottomSheetFragment_ARG_KEY",
                        CheckInLateBottomSheetArgument(dialog.value, dialog.queueNumber, doctorInfoName, doctorName)
                    )
                }
                // Shows the ready message and then hands the view model a fresh ReadyStatus with
                // the same value.
                dialog is CheckInEvent.ReadyStatus -> {
                    showCheckInMessage(dialog.value)
                    viewModel.updateDialog(CheckInEvent.ReadyStatus(dialog.value))
                }
                // ClosedStatus is compared by equality rather than by type, so it is matched as a
                // single shared instance.
                dialog == CheckInEvent.ClosedStatus -> {
                    showDialog(
                        childFragmentManager,
                        CheckInWillBeLateBottomSheetFragment::class.java,
                        "CheckInWillBeLateBottomSheetFragment_TAG",
                        "CheckInWillBeLateBottomSheetFragment_ARG_KEY",
                        CheckInWillBeLateBottomSheetArgument(getDoctorName())
                    )
                }
                // The will-be-on-time sheet answers through onAction(RemainingStatus), which
                // records ON_TIME and passes the event back to the view model.
                dialog is CheckInEvent.RemainingStatus -> {
                    val doctorName = getDoctorName()
                    showDialog(
                        childFragmentManager,
                        CheckInWillBeOnTimeBottomSheetFragment::class.java,
                        "CheckInWillBeOnTimeBottomSheetFragment_TAG",
                        "CheckInWillBeOnTimeBottomSheetFragment_ARG_KEY",
                        CheckInWillBeOnTimeBottomSheetArgument(dialog.value, dialog.queueNumber, doctorName)
                    )
                }
            }
        })

        // Empty shows a progress indicator while the status update runs. Any other non-null status
        // hides it, and only Error also shows the message in a check-in sheet.
        viewModel.checkInStatusSubject.liveData.observe(viewLifecycleOwner, Observer { checkInStatus ->
            if (checkInStatus != null) {
                if (checkInStatus !is CheckInStatus.Empty) {
                    ProgressDialogs.hideProgress(this)
                }
                when {
                    checkInStatus is CheckInStatus.Error -> {
                        showCheckInMessage(checkInStatus.message)
                    }
                    checkInStatus == CheckInStatus.Empty -> {
                        ProgressDialogs.showProgressText(this, "", false)
                    }
                }
            }
        })

        // Any non-null finish event opens the how-to-check sheet. It is told whether notifications
        // are enabled and whether Android would show a rationale for the POST_NOTIFICATIONS
        // permission.
        viewModel.finishObservable.observe(viewLifecycleOwner, Observer { event ->
            if (event != null) {
                val args = CheckInHowCheckArguments(
                    NotificationsPermission.areNotificationsEnabled(requireContext()),
                    shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
                )
                showDialog(
                    childFragmentManager,
                    CheckInHowCheckBottomSheetFragment::class.java,
                    "CheckInHowCheckBottomSheetFragment_TAG",
                    "CheckInHowCheckBottomSheetFragment_ARG_KEY",
                    args
                )
            }
        })
    }

    /**
     * Used both for error messages from the check-in status and for the ready message. It always
     * adds the doctor name from the loaded appointment, so an appointment must already be loaded.
     */
    fun showCheckInMessage(message: String) {
        showDialog(
            childFragmentManager,
            CheckInMessageBottomSheetFragment::class.java,
            "CheckInMessageBottomSheetFragment_TAG",
            "CheckInMessageBottomSheetFragment_ARG_KEY",
            CheckInMessageBottomSheetArgument(message, getDoctorName())
        )
    }

    // Reuses a dialog already registered under the tag and shows it unless it is already added
    private fun showDialog(
        fragmentManager: FragmentManager,
        dialogClass: Class<out Fragment>,
        tag: String,
        argKey: String,
        args: Any
    ) {
        // A fragment already registered under the tag is reused. Otherwise a new instance is made
        // by reflection, which needs a public no-argument constructor.
        val existingDialog: Fragment = fragmentManager.findFragmentByTag(tag) ?: dialogClass.newInstance()

        // Classes that are not DialogFragment are silently skipped, and so are dialogs that are
        // already added, which keeps repeated events from stacking copies.
        val dialogFragment: DialogFragment = existingDialog as? DialogFragment ?: return

        if (dialogFragment.isAdded) return

        // The arguments are wrapped in a bundle under argKey before the add transaction is
        // committed with the tag, so the next lookup by that tag finds this instance.
        DialogTransactions
            .begin(dialogFragment, bundleOf(argKey to args), fragmentManager)
            .apply {
                add(existingDialog, tag)
                commit()
            }
    }

    /**
     * Saves the map cell's view state into a new bundle on each pause. When no MapViewHolder is
     * found at the map cell's position, the stored bundle stays empty.
     */
    override fun onPause() {
        super.onPause()

        val bundle = Bundle()
        listAdapter.let { adapter ->
            adapter.items.indexOfFirst { it is MapCell }
        }.let { index ->
            (recyclerView.findViewHolderForAdapterPosition(index) as? MapViewHolder)
                ?.saveMapState(bundle)
        }

        mapState = bundle
    }

    /**
     * Shares the move flow with onMoveClicked; the two differ only in the analytics event they
     * record. A missing doctor id becomes 0 through orZero.
     */
    override fun onMoveClicked2() {
        viewModel.analytics.track(AnalyticsEventsFactory.appointmentMove)
        moveWithSpecialty(AppointmentMappers.orZero(viewModel.doctorInfo?.id), viewModel.doctorSpecialities)
    }

    override fun onMoveClicked() {
        viewModel.analytics.track(AnalyticsEventsFactory.checkInMove)
        moveWithSpecialty(AppointmentMappers.orZero(viewModel.doctorInfo?.id), viewModel.doctorSpecialities)
    }

    /**
     * With more than one speciality, the user first picks one from a list sheet, and the pick
     * comes back in onCellSelected as a DoctorBottomSheetCellArgument. With none, only an error is
     * reported. With exactly one, the move starts at once with that speciality. The branch choice
     * reads viewModel.doctorSpecialities, while the single-speciality move reads the specialities
     * parameter.
     */
    fun moveWithSpecialty(id: Long, specialities: List<String>) {
        when {
            viewModel.doctorSpecialities.size > 1 -> {
                val di = viewModel.doctorSpecialities
                val s = getString(R.string.appointment_select_speciality)
                BottomSheets.showList(this, toSpecialitySheetArguments(id, s, di))
            }

            viewModel.doctorSpecialities.isEmpty() -> {
                Sentry.captureMessage("Appointment moving error: doctor have no specialities", SentryLevel.ERROR)
            }

            else -> onMoveAppointment(id, specialities.getOrNull(0).orEmpty())
        }
    }

    /**
     * Records the not-coming banner with the check-in time, then asks whether to move or cancel.
     * The move option depends on viewModel.isMoveAvailable.
     */
    override fun onNotComing() {
        val model = viewModel
        val time = model.getCheckInTime()
        val bannerType = AnalyticsEventsFactory.CheckInBannerType.NOT_COMING
        model.analytics.track(AnalyticsEvent(bannerType.value, mapOf("Time" to time)))

        showDialog(
            childFragmentManager,
            CheckInMoveOrCancelDialogFragment::class.java,
            "CheckInMoveOrCancelDialogFragment_TAG",
            "CheckInMoveOrCancelDialogFragment_ARG_KEY",
            CheckInMoveOrCancelDialogArgument(viewModel.isMoveAvailable())
        )
    }

    /**
     * Opens the dialer with the service phone held by the view model.
     */
    override fun onPhoneClicked() {
        viewModel.analytics.track(AnalyticsEventsFactory.checkInCall)
        IntentLauncher.dial(requireContext(), viewModel.getServicePhone())
    }

    /**
     * Records the cancel, increments the stored cancelled-appointments counter and sets the new
     * total as a user property, then clears the view model cache. Example: a stored count of 2
     * becomes 3 and is sent as appointments_cancelled = 3.
     */
    override fun onCancelClicked() {
        Sentry.addBreadcrumb("Cancel appointment by CheckIn dialog")
        viewModel.analytics.track(AnalyticsEventsFactory.checkInCancel)
        val model = viewModel
        val cancelledCount = model.cancelledAppointmentsCounter.storage.increment()
        model.analytics.setUserProperty(UserProperty.NumberAttribute(cancelledCount, "appointments_cancelled"))
        viewModel.clearCache()
    }

    /**
     * Only records that the user left the cancel dialog with the EXIT choice; nothing else
     * changes.
     */
    override fun onBackClicked() {
        viewModel.trackCancelAppointment(AnalyticsEventsFactory.CancelAppointmentChoice.EXIT)
    }

    /**
     * Sharing and download routing for the base class is supplied by the view model's router.
     */
    override fun getRouter(): SharingRouter = viewModel.router

    /**
     * Same counter and cache steps as onCancelClicked, but recorded as the CANCEL choice of the
     * detail cancel dialog.
     */
    override fun onCancelClicked2() {
        viewModel.trackCancelAppointment(AnalyticsEventsFactory.CancelAppointmentChoice.CANCEL)
        val model = viewModel
        val cancelledCount = model.cancelledAppointmentsCounter.storage.increment()
        model.analytics.setUserProperty(UserProperty.NumberAttribute(cancelledCount, "appointments_cancelled"))
        viewModel.clearCache()
    }

    /**
     * Records the check-in time, then posts an on-my-way event carrying the minutes left until the
     * appointment starts.
     */
    override fun onOnMyWay() {
        val model = viewModel
        model.analytics.track(AnalyticsEvent("check-in_on-my-way", mapOf("Time" to model.getCheckInTime())))
        val dialogModel = viewModel
        val dialogEvent = dialogModel.checkInDialogEvent
        dialogEvent.post(
            CheckInEvent.OnMyWayStatus(dialogModel.checkInTimeModel.minutesToStart())
        )
    }

    /**
     * The three arrival answers, BE_LATE here and WILL_BE_ON_TIME and ARRIVED below, each go to
     * updateCheckInStatus, whose progress and errors come back through checkInStatusSubject.
     */
    override fun onWillBeLate() {
        viewModel.updateCheckInStatus(AppointmentsArrivalStatusModel.BE_LATE)
    }

    override fun onWillBeOnTime() {
        viewModel.updateCheckInStatus(AppointmentsArrivalStatusModel.WILL_BE_ON_TIME)
    }

    /**
     * Marks the transit navigation state as checked in storage.
     */
    override fun dismissDialog() {
        transitNavigationStateStorage.setChecked(true)
    }

    override fun onDismissed() {}

    /**
     * The late sheet's action records LATE as the on-my-way source and hands the event back to the
     * view model.
     */
    override fun onAction(dialog: CheckInEvent.ClosedStatus) {
        viewModel.trackCheckInOnMyWay(AnalyticsEventsFactory.CheckInOnMyWaySource.LATE)
        viewModel.updateDialog(dialog)
    }

    /**
     * Opens the attachment list through the navigation graph, tagged as opened from appointments.
     */
    fun openAttachmentList() {
        val arguments = SummaryAttachmentListArguments(AnalyticsEventsFactory.SummaryAttachmentListOpenSource.APPOINTMENTS)

        findNavController()
            .navigate(
                R.id.action_appointment_detail_to_attachment_list,
                bundleOf("SummaryAttachmentListFragment_ARG_KEY" to arguments),
                null,
                null
            )
    }

    /**
     * Each resume runs onReturnToScreen; showDialog keeps dialogs that are already added from
     * being added again.
     */
    override fun onResume() {
        super.onResume()
        onReturnToScreen()
    }

    /**
     * A pending move action takes priority: it is cleared before being run, and neither reload nor
     * survey happens. Otherwise the first resume skips the reload because showLoading is still
     * false, and later resumes reload. The survey sheet is requested on every such resume while
     * the arguments carry a survey source. Example: first resume shows only the survey; a second
     * resume reloads the appointment and requests the survey again.
     */
    fun onReturnToScreen() {
        pendingMoveAction?.let {
            pendingMoveAction = null
            it()
        } ?: run {
            if (showLoading) viewModel.loadAppointment()

            detailArguments.surveySource?.let {
                val comment = detailArguments.comment.orEmpty()
                showSurveyDialog(AppointmentSurveyArguments(detailArguments.appointmentId, comment, it))
            }
        }
        showLoading = true
    }

    /**
     * The survey sheet is keyed by its own tag, so while it is showing, further requests are
     * ignored.
     */
    fun showSurveyDialog(surveyArguments: AppointmentSurveyArguments) {
        showDialog(
            childFragmentManager,
            AppointmentSurveyFragment::class.java,
            "AppointmentSurveyFragment_TAG",
            "AppointmentSurveyFragment_ARG_KEY",
            surveyArguments
        )
    }

    /**
     * Back handling applies only when the screen was opened from the dashboard. Then the back
     * stack is popped to the appointments list, which is kept, and the host switches to the
     * dashboard tab; returning true consumes the back press. For any other source, false lets the
     * default back handling run.
     */
    override fun onBackPressed(): Boolean {
        if (detailArguments.appointmentSource == AnalyticsEventsFactory.AppointmentSource.DASHBOARD) {
            findNavController()
                .popBackStack(R.id.appointmentsListFragment, false)

            BottomNavigationHosts.findHost(this)
                ?.navigate(navDataBuilder.createSwitchData(HomeNavigationTab.DASHBOARD.id, emptyList()))
            return true
        }
        return false
    }

    override fun onArrived() {
        viewModel.updateCheckInStatus(AppointmentsArrivalStatusModel.ARRIVED)
    }

    /**
     * Records the back click, then sends the view model a fresh ExpiredStatus with the remaining
     * minutes.
     */
    override fun onDismissClicked() {
        viewModel.analytics.track(AnalyticsEventsFactory.checkInBack)
        val model = viewModel
        model.updateDialog(CheckInEvent.ExpiredStatus(viewModel.checkInTimeModel.remainingMinutes()))
    }

    /**
     * The arrived sheet's confirmation hands its ScheduledStatus back to the view model unchanged.
     */
    override fun onConfirm(dialog: CheckInEvent.ScheduledStatus) {
        viewModel.updateDialog(dialog)
    }

    /**
     * Only the alert with id 200014, raised for a cancel Failure, leaves the screen; other ids do
     * nothing beyond the base handling.
     */
    override fun onPositiveClick(dialogId: Int) {
        super.onPositiveClick(dialogId)

        when (dialogId) {
            200014 -> findNavController().popBackStack()
            else -> {}
        }
    }

    /**
     * For id 200013, the negative button adds the appointment to the calendar. The event is built
     * from the clinic info and the appointment model and handed to the calendar intent field by
     * field.
     */
    override fun onNegativeClick(dialogId: Int) {
        when (dialogId) {
            200013 -> {
                viewModel.analytics.track(AnalyticsEventsFactory.addToCalendar)

                val model = viewModel
                val calendarEvent = AppointmentMappers.toCalendarEvent(model.clinicInfo, model.getAppointmentModel())

                IntentLauncher.addToCalendar(
                    requireContext(),
                    calendarEvent.title,
                    calendarEvent.description,
                    calendarEvent.location,
                    calendarEvent.comment,
                    calendarEvent.date
                )
            }
        }
    }

    /**
     * Dismissing the dialog with id 70610 navigates up; other dismissals are ignored.
     */
    override fun onDismissed(dialogId: Int) {
        if (dialogId == 70610) {
            findNavController().navigateUp()
        }
    }

    override fun onAction(dialog: CheckInEvent.RemainingStatus) {
        viewModel.trackCheckInOnMyWay(AnalyticsEventsFactory.CheckInOnMyWaySource.ON_TIME)
        viewModel.updateDialog(dialog)
    }

    /**
     * Updates the questionnaire locally after a survey is submitted: it keeps the trigger, sets
     * the flag to false and stores the review id, which may be null. It then rebuilds the cells
     * with the current read-only mode and features and posts them, without reloading from the
     * server.
     */
    fun onSubmitted(reviewId: Long?) {
        val model = viewModel
        val appointment = model.getAppointmentModel()
        val from = model.getAppointmentModel().questionnaire
        model.appointment = appointment.copy(
            questionnaire = QuestionnaireBeforeAppointment(from.trigger, false, reviewId)
        )
        val cells = model.cellsBuilder.build(model.getAppointmentModel(), model.isReadOnly, false, model.features)
        model.cellsSubject.post(cells)
    }

    /**
     * Both actions pass the appointment id as a string. Returning false in every case leaves the
     * selection for any other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_action_download) {
            onDownloadObjectClick(viewModel.appointmentId.toString(), "")
        } else if (item.itemId == R.id.menu_action_share) {
            viewModel.shareDocument(viewModel.appointmentId.toString(), "")
        }
        return false
    }

    /**
     * Handles the three cell kinds the shared list sheet can return: a navigator choice, a
     * speciality choice for moving, and a doctor choice for a new booking. Any other argument type
     * is ignored.
     */
    override fun onCellSelected(argument: BottomSheetCellArgument) {
        when (argument) {
            is NavigatorBottomSheetCellArgument -> {
                val model = viewModel
                val appType = argument.navigatorAppType
                // Each navigator app maps one-to-one to an analytics navigator type. The when has
                // no else branch, so a new NavigatorAppType needs a matching branch.
                model.analytics.track(AnalyticsEventsFactory.navigatorSelected(
                    when (appType) {
                        NavigatorAppType.DGIS -> AnalyticsEventsFactory.NavigatorType.DOUBLE_GIS
                        NavigatorAppType.GOOGLE_MAPS -> AnalyticsEventsFactory.NavigatorType.GOOGLE_MAPS
                        NavigatorAppType.YANDEX_NAVI -> AnalyticsEventsFactory.NavigatorType.YANDEX_NAVI
                        NavigatorAppType.YANDEX_MAPS -> AnalyticsEventsFactory.NavigatorType.YANDEX_MAPS
                    })
                )

                val handler = navigatorIntentHandler
                // The start point is the user's location converted to LatLng, which may be null;
                // the end point is the coordinates carried by the chosen cell.
                handler.openNavigator(
                    viewModel.location?.let(LocationMappers::toLatLng),
                    argument.coordinates,
                    appType
                )
            }
            is DoctorBottomSheetCellArgument -> onMoveAppointment(argument.doctorId, argument.doctorSpeciality)
            is MakeBookingDoctorBottomSheetCellArgument -> onMakeBooking(argument.doctorId, argument.doctorSpeciality)
        }
    }

    /**
     * A blank clinic name is passed as null, so buildDestinationBuilder sets no clinic unless the
     * category forces the appointment's own one. The moved appointment's id and date tell the
     * booking flow which visit it replaces.
     */
    fun onMoveAppointment(doctorId: Long, newDoctorSpeciality: String) {
        val clinicName = viewModel.getAppointmentType().clinicName
        val destinationBuilder = buildDestinationBuilder(
            doctorId,
            newDoctorSpeciality,
            AnalyticsEventsFactory.SuccessfulConfirmationSource.MOVE,
            if (clinicName.isBlank()) null else clinicName,
            viewModel.getAppointmentType().clinicAddress
        )

        destinationBuilder?.let {
            it.setMovedAppointment(viewModel.appointmentId, viewModel.getAppointmentModel().date)

            val navDataData = TabSwitchData(HomeNavigationTab.MAKE_APPOINTMENT.id, true)
            val navData = BottomNavigationIntentData(navDataData, it.destinations(), true)

            // Opens the make-appointment tab with the built destinations. If no bottom-navigation
            // host is found, nothing happens and nothing is reported.
            BottomNavigationHosts.findHost(this@AppointmentDetailFragment)
                ?.navigate(navData)
        } ?: run {
            Sentry.captureMessage("Appointment moving has been failed (destination builder)", SentryLevel.ERROR)
        }
    }

    /**
     * Returns null when patient data or the appointment category is missing, and both callers
     * report that as a failure. For COSMETOLOGY and DIAGNOSTIC appointments, the clinic always
     * comes from the appointment itself and overrides the passed name. Example: a move of a
     * diagnostic visit whose clinic name is blank sets no clinic, while a move of any other
     * category with a non-blank name sets the appointment's clinic id.
     */
    fun buildDestinationBuilder(
        doctorId: Long,
        newDoctorSpeciality: String,
        source: AnalyticsEventsFactory.SuccessfulConfirmationSource,
        clinicName: String? = null,
        clinicAddressOneString: String? = null
    ): DestinationBuilder? {
        val patientData = viewModel.patientData ?: return null
        val doctorData = AppointmentDoctorData(newDoctorSpeciality, doctorId)

        val appointmentType = viewModel.getAppointmentType()
        val appointmentCategoryType = viewModel.getAppointmentModel().appointmentCategoryType ?: return null

        fun clearClinicName() = appointmentType.clinicName.let { if (it.isBlank()) null else it }
        fun clearClinicAddress() = appointmentType.clinicAddress
        val newClinicName = if (appointmentCategoryType == AppointmentCategoryTypeModel.COSMETOLOGY ||
            appointmentCategoryType == AppointmentCategoryTypeModel.DIAGNOSTIC) clearClinicName() else clinicName
        val newClinicAddress = if (appointmentCategoryType == AppointmentCategoryTypeModel.COSMETOLOGY ||
            appointmentCategoryType == AppointmentCategoryTypeModel.DIAGNOSTIC) clearClinicAddress() else clinicAddressOneString

        // A new builder comes from the provider on every call, so patient, doctor, category and
        // clinic never leak between flows.
        val destinationBuilder = bookingDestinationBuilderFactory.get().create(source)
        destinationBuilder.setPatient(patientData)
        destinationBuilder.doctor = doctorData
        destinationBuilder.setCategoryType(appointmentCategoryType)
        // The booking flow takes the clinic by its id; a chosen clinic name means the appointment's own clinic.
        destinationBuilder.clinic = newClinicName?.let { AppointmentClinicData(listOf(appointmentType.clinicId)) }

        return destinationBuilder
    }

    /**
     * Records the booking with speciality and doctor id, then passes null clinic name and address.
     * So only COSMETOLOGY and DIAGNOSTIC bookings get a clinic preset.
     */
    fun onMakeBooking(doctorId: Long, speciality: String) {
        val doctor = doctorId.toString()
        viewModel.analytics
            .track(AnalyticsEvent("Appointment_Screen_Create Appointment", mapOf("Speciality" to speciality, "Doctor" to doctor)))

        buildDestinationBuilder(doctorId, speciality, AnalyticsEventsFactory.SuccessfulConfirmationSource.NEW, null, null)?.let {

            // A builder that yields no destinations is reported with the same message as a missing
            // builder, and the tab is not switched.
            val destinations = it.destinations()
                ?: return@let Sentry.captureMessage("Make booking has been failed (destination builder)",
                    SentryLevel.ERROR)

            val navDataData = TabSwitchData(HomeNavigationTab.MAKE_APPOINTMENT.id, true)
            val navData = BottomNavigationIntentData(navDataData, destinations, true)

            BottomNavigationHosts.findHost(this@AppointmentDetailFragment)
                ?.navigate(navData)

        } ?: Sentry.captureMessage("Make booking has been failed (destination builder)",
            SentryLevel.ERROR)
    }

    /**
     * Throws or fails in the same way as getAppointmentModel when no appointment is loaded, so the
     * check-in sheets that call it need a loaded appointment.
     */
    fun getDoctorName(): String {
        return viewModel.getAppointmentModel().doctorName
    }
}
