/*
 * Drives the last step of booking: it shows the view model's screen state as a list of cells, a
 * loading layout or a zero-data view, collects and checks the patient form, and starts the booking
 * request. Booking progress comes back through bookAppointmentState, and each value opens a
 * progress dialog, the SMS-code dialog or an info dialog with a request code, or moves to the
 * success screen. The dialog and SMS callbacks react by writing new values into
 * viewModel.screenState, often Idle. onViewCreated must build the adapter before the states
 * observer set up in onActivityCreated runs, and the fragment lifecycle keeps that order.
 */
package ru.syrivel.lk.appointments.make.confirm.view

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.sentry.SentryLevel
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import renrerel.kotlin.common.addTextWatcher
import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel
import renrerel.kotlin.fragment.hideKeyboard
import renrerel.kotlin.fragment.requireWindow
import renrerel.kotlin.text.movementmethods.SpannableStringParcelable
import kotlinx.android.synthetic.main.fragment_confirm_appointment.*
import ru.syrivel.lk.appointments.common.move.MoveAppointmentFragmentResult
import ru.syrivel.lk.appointments.make.confirm.sms.view.ConfirmAppointmentSmsCodeDialogArguments
import ru.syrivel.lk.appointments.make.confirm.sms.view.ConfirmAppointmentSmsCodeDialogFragment
import ru.syrivel.lk.appointments.make.confirm.view.args.ConfirmAppointmentArguments
import ru.syrivel.lk.appointments.make.confirm.view.args.ConfirmAppointmentInsuranceArgs
import ru.syrivel.lk.appointments.make.success.common.PreparationMetadata
import ru.syrivel.lk.appointments.make.success.screen.arguments.SuccessAppointmentArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.ConfirmationArs.AppointmentDate
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.ConfirmationArs.ConfirmationSource
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.registration.BaseRegistrationFragment
import ru.syrivel.lk.common.sms.view.BaseSmsCodeDialogFragment
import ru.syrivel.lk.common.view.agreement.AgreementView
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.price.FormattedPriceWithInfo
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.appointments.common.AppointmentPayerModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.common.price.BookingPrice
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.avapeter.selfservice.R
import timber.log.Timber
import unnamed.AnalyticsEvent
import unnamed.AppointmentSelectionAdapter
import unnamed.ProgressController as AppointmentsListStateStorage
import unnamed.BirthDateValueListener as BirthDateChangedListener
import unnamed.AuthModeConsumer as BookAppointmentConsumer
import unnamed.ScreenState11 as BookAppointmentState
import unnamed.UiState as BookingErrorState
import unnamed.AppointmentEventHandler
import unnamed.ScheduleState as ConfirmAppointmentViewState
import unnamed.ErrorLoggingConsumer
import unnamed.RegistrationValidationResult as FormValidationResult
import unnamed.MaskedTextWatcher as MaskedTextInstaller
import unnamed.IndexedCallback as MoveAppointmentErrorConsumer
import unnamed.ConsumerAdapter as MoveAppointmentSuccessConsumer
import ru.syrivel.lk.common.navigation.intent.DestinationData
import unnamed.DoctorPhotoLoader
import unnamed.CheckBoxCheckedObservable
import unnamed.CoreUtils as SentryLogger
import io.sentry.Sentry as SentryMessageLogger
import unnamed.IdentityAttribute as UserPropertyEvent
import unnamed.addDays
import unnamed.AnalyticsParams.of as analyticsParams
import unnamed.applySpanToPattern
import unnamed.ViewUtils2.createCalendar as calendarOf
import unnamed.SpannableUtils.createActionButton as clickableSpanOf
import unnamed.dialPhone
import unnamed.colorStateListOf
import unnamed.ViewUtils2.getString as getStringRes
import unnamed.ViewUtils2.setGone as gone
import unnamed.ViewUtils2.setInvisible as hide
import unnamed.ProgressDialogHelper.hideProgressDialog
import unnamed.prepareDialogTransaction
import unnamed.ViewUtils2.setOnClick as setDebouncedClickListener
import unnamed.ViewUtils2.setVisibleOrGone as setVisible
import unnamed.ViewUtils.Companion.findNavHostProvider
import unnamed.findParentNavHost
import unnamed.currentFragment
import unnamed.setFragmentResult
import unnamed.attachToolbar as setupToolbar
import unnamed.ViewUtils2.setVisible as show
import unnamed.CommonHelpers.Companion.showErrorDialog as showActionInfoDialog
import unnamed.CommonHelpers.Companion.showDefaultCloseDialog
import unnamed.showInfoDialog
import unnamed.ProgressDialogHelper.showProgressDialog
import unnamed.todayCalendar

class ConfirmAppointmentFragment : BaseRegistrationFragment(), InfoDialogFragment.InfoDialogListener, BaseSmsCodeDialogFragment.SmsCodeListener, ConfirmAppointmentSmsCodeDialogFragment.ConfirmListener {

    /**
     * Read from the fragment arguments on first access and then cached. requireArguments throws if
     * no bundle was set, and requireNotNull throws if the key holds no parcelable, so a screen
     * opened without arguments fails on first use rather than running with partial data.
     */
    val confirmArguments: ConfirmAppointmentArguments by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(requireArguments().getParcelable<ConfirmAppointmentArguments>("ConfirmAppointmentFragment_ARG_KEY"))
    }

    /**
     * Built in onViewCreated. The states observer registered in onActivityCreated writes to it,
     * and that callback comes later in the lifecycle, so the adapter is ready by then.
     */
    lateinit var confirmAdapter: AppointmentSelectionAdapter

    @Inject
    lateinit var appointmentsListStateStorage: AppointmentsListStateStorage

    @Inject
    lateinit var doctorPhotoDelegate: DoctorPhotoLoader

    @Inject
    internal lateinit var moveAppointmentFragmentResult: MoveAppointmentFragmentResult

    @Inject
    override lateinit var viewModel: AppointmentEventHandler

    override val layoutResId: Int = R.layout.fragment_confirm_appointment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only one of the three areas is visible at a time. Loading shows the loading layout, Info
        // fills the adapter and shows the content, and Error fills and shows the zero-data view.
        // Any other state hides all three.
        viewModel.states.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                screenLoadingLayout.setVisible(state is ConfirmAppointmentViewState.Loading)
                val isSuccess = state is ConfirmAppointmentViewState.Info
                if (state is ConfirmAppointmentViewState.Info) {
                    confirmAdapter.items = state.cells
                } else if (state is ConfirmAppointmentViewState.Error) {
                    val zeroData = state.zeroDataCell
                    zeroDataView.setContent(
                        zeroData.iconRes,
                        zeroData.titleRes,
                        zeroData.subtitleRes,
                        zeroData.buttonRes,
                        args = zeroData.args, secondaryButtonResId = zeroData.actionRes
                    )
                }
                zeroDataView.setVisible(state is ConfirmAppointmentViewState.Error)
                contentLayout.setVisible(isSuccess)
            }
        }

        // Every state except Loading first removes the progress dialog. Moving from Loading to a
        // dialog state therefore never leaves the spinner stacked under the new dialog.
        viewModel.bookAppointmentState.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                if (state != BookAppointmentState.Loading) {
                    hideProgressDialog(this)
                }
                when (state) {
                    is BookAppointmentState.Loading -> showProgressDialog(R.string.please_wait, this, false)
                    is BookAppointmentState.AppointmentConfirmation -> {
                        // Mixes values from the booking state with the fixed screen arguments.
                        // state.date and state.dateTime are force-unwrapped, so an
                        // AppointmentConfirmation without them throws here, while the text fields
                        // fall back to empty strings.
                        val smsArguments = ConfirmAppointmentSmsCodeDialogArguments(
                            state.id,
                            state.doctorName.orEmpty(),
                            confirmArguments.scheduleData.id,
                            state.clinicName.orEmpty(),
                            state.address.orEmpty(),
                            state.phone.orEmpty(),
                            state.status.orEmpty(),
                            state.email.orEmpty(),
                            state.date!!,
                            confirmArguments.doctorData.selectedDoctorSpeciality,
                            state.dateTime!!,
                            confirmArguments.scheduleData.doctorId,
                            confirmArguments.appointmentType.title,
                            state.note.orEmpty(),
                            viewModel.payer.get(),
                            confirmArguments.patientData.patientType,
                            confirmArguments.mode
                        )
                        val fragmentManager = childFragmentManager
                        // The dialog is looked up by tag and added only if it is not already
                        // attached. A repeated AppointmentConfirmation, such as the one LiveData re-delivers
                        // to a new observer, therefore never stacks a second dialog.
                        var fragment = fragmentManager.findFragmentByTag("ConfirmAppointmentSmsCodeDialogFragment_TAG")
                        if (fragment == null) {
                            // Built by reflection, so the dialog class needs a public no-argument
                            // constructor. Its data travels only in the argument bundle attached
                            // below.
                            fragment = ConfirmAppointmentSmsCodeDialogFragment::class.java.newInstance()
                        }
                        if (fragment is DialogFragment && !fragment.isAdded) {
                            val transaction = prepareDialogTransaction(
                                fragment,
                                bundleOf("ConfirmAppointmentSmsCodeDialogFragment_ARG_KEY" to smsArguments),
                                fragmentManager
                            )
                            transaction.add(fragment, "ConfirmAppointmentSmsCodeDialogFragment_TAG")
                            transaction.commit()
                        }
                    }
                    is BookAppointmentState.ConfirmMessage -> showErrorDialog(280519, state.title, R.string.ok, state.message)
                    is BookAppointmentState.BookingConfirmation -> {
                        // Marks the appointments list for refresh so it reloads and shows the new
                        // booking when the user returns to it.
                        appointmentsListStateStorage.refresh()
                        val movingAppointment = confirmArguments.movingAppointment
                        if (movingAppointment != null) {
                            // Passes the moved appointment id back to the screen that started the move
                            moveAppointmentFragmentResult.run {
                                // The result goes to whichever fragment is current in the parent
                                // nav host. If there is no nav host or no current fragment, the
                                // move result is dropped without error, and the screen still goes
                                // on to success.
                                val navHost = findParentNavHost(this@ConfirmAppointmentFragment)
                                if (navHost != null) {
                                    val listenerFragment = navHost.currentFragment()
                                    if (listenerFragment != null) {
                                        listenerFragment.setFragmentResult(
                                            "MoveAppointmentFragmentListener",
                                            bundleOf("MoveAppointmentFragmentListenerBundle" to movingAppointment.fromTime)
                                        )
                                    }
                                }
                            }
                        }
                        // Arguments are matched by position. doctorName and clinicName fill typeId
                        // and typeName, which only build the appointment type text. reviewId
                        // becomes appointmentId, and canBeReviewed becomes isPaymentRequired.
                        navigateToSuccess(
                            state.doctorName,
                            state.clinicName,
                            state.price,
                            state.reviewId,
                            state.canBeReviewed,
                            state.discounts
                        )
                    }
                    is BookAppointmentState.Failure -> {
                        // Request code 70619 is the only one for which onDismissed switches
                        // signed-in patients to the appointments tab and refreshes the list.
                        showDefaultCloseDialog(70619, getString(R.string.error_occurred), state.errorMessage)
                    }
                    is BookAppointmentState.MessageDialog -> {
                        val message = buildLimitRequestsErrorSpannableString(state.message)
                        // Uses the same phone-link message as showErrorDialog but a different
                        // button label. Code 280519 means the positive button does nothing beyond
                        // closing the dialog.
                        showActionInfoDialog(this, 280519, state.title, message, getString(R.string.change_client_info))
                    }
                    is BookAppointmentState.WarningMessage -> showErrorDialog(
                        280517,
                        state.title,
                        R.string.confirm_appointment_another_error_action_button_title,
                        state.message
                    )
                    is BookAppointmentState.SuccessMessage -> showErrorDialog(
                        280516,
                        state.title,
                        R.string.confirm_appointment_another_error_action_choose_time,
                        state.message
                    )
                    is BookAppointmentState.InfoMessage -> showErrorDialog(
                        280519,
                        state.title,
                        R.string.confirm_appointment_another_error_action_choose_time,
                        state.message
                    )
                    else -> Unit
                }
            }
        }

        // A null value leaves the current look unchanged. true shows the "no payer selected" text
        // and tints both radio buttons with the error color, and false hides the text, keeping its
        // space, and restores the normal tint.
        viewModel.payerErrorVisible.observe(viewLifecycleOwner) { isPayerError ->
            if (isPayerError != null) {
                if (isPayerError) {
                    appointmentPayerNoneSelectedErrorTextView.show()
                    tintPayerRadioButtons(R.color.bg_radiobutton_appointments_payer_error)
                } else {
                    appointmentPayerNoneSelectedErrorTextView.hide()
                    tintPayerRadioButtons(R.color.bg_radiobutton_appointments_payer)
                }
            }
        }
    }

    /**
     * Every info dialog routed through here gets a clickable phone number in its message. The
     * requestCode is passed on so onPositiveClick and onDismissed can tell which dialog closed.
     */
    fun showErrorDialog(requestCode: Int, title: String, actionButtonResId: Int, message: String) {
        val spannableMessage = buildLimitRequestsErrorSpannableString(message)
        showActionInfoDialog(this, requestCode, title, spannableMessage, getString(actionButtonResId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(toolbar) { val toolbarHolder = this
            val toolbarView = toolbarHolder.toolbar
            toolbarView.headerText = getString(R.string.confirm_appointment_toolbar_title)
            // The step text is formatted from the session and slot identifiers in the arguments.
            toolbarView.stepText = getString(R.string.make_appointment_step, confirmArguments.sessionId, confirmArguments.slotId)

            toolbarHolder.actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // The four click handlers each take this fragment, so list cell clicks are handled against
        // the live fragment.
        confirmAdapter = AppointmentSelectionAdapter(
            DepartmentClick(this),
            doctorPhotoDelegate,
            ConfirmInputButtonClick(this),
            PriceTooltipClick(this),
            BonusTooltipClick(this)
        )
        confirmRecyclerView.adapter = confirmAdapter
        confirmRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        confirmButton.setDebouncedClickListener { confirmAppointment() }
        // Retrying from the error view reloads the data, which sends the states observer back
        // through Loading.
        zeroDataView.button.setDebouncedClickListener(viewModel::reloadData)

        // A patient id of -1 is the sign that no stored patient record exists. In that case the
        // name, patronymic, birth date and email inputs are shown and must be filled in by hand.
        val isAuthenticatedAppointment = confirmArguments.patientData.id != -1L
        surnameInputLayout.setVisible(!isAuthenticatedAppointment)
        nameInputLayout.setVisible(!isAuthenticatedAppointment)
        patronymicNameInputLayout.setVisible(!isAuthenticatedAppointment)
        patronymicCheckBox.setVisible(!isAuthenticatedAppointment)
        birthDateInputLayout.setVisible(!isAuthenticatedAppointment)
        emailInputLayout.setVisible(!isAuthenticatedAppointment)
        // The comment text goes straight into commentaryState on each change, so the view model
        // holds the latest text without reading the view.
        addTextWatcher(commentaryInputEditText, viewModel.commentaryState::set)
        confirmButton.setDebouncedClickListener { confirmAppointment() }

        // The phone field is shown to every patient: its mask hands the typed (or prefilled) number to the view model.
        setupPhoneLayout()
        if (!isAuthenticatedAppointment) {
            setupSurnameInput()
            setupPatronymicNameInput()
            // The patronymic checkbox stream is tied to the fragment lifecycle through the base
            // class, and each toggle updates the patronymic layout.
            addLifecycleListener(CheckBoxCheckedObservable(patronymicCheckBox).subscribe(this::updatePatronymicLayout))
            setupEmailNameInput()
            birthDateInputEditText.apply {
                // The birth date field gets the date mask from resources, and every masked change
                // goes to BirthDateChangedListener bound to this fragment.
                MaskedTextInstaller.installOn(
                    this,
                    getStringRes(R.string.date_mask),
                    onTextChanged = BirthDateChangedListener(this@ConfirmAppointmentFragment)
                )
            }
            setupNameInput()
            agreementView.show()
            setupAgreementView()
        } else {
            agreementView.gone()
            // Signed-in patients see no agreement. Marking the policy as accepted keeps
            // isPolicyAccepted true even when confirmAppointment falls back to full field checks
            // for them.
            viewModel.hasUserAcceptedPolicy.set(true)
        }

        val initAcquiredPhone: String = confirmArguments.patientData.patientPhone

        // Prefills only on a fresh start and only into an empty field. After a configuration
        // change the restored text, possibly edited by the user, is kept.
        if (savedInstanceState == null) {
            if (phoneInputEditText.text?.isEmpty() == true && initAcquiredPhone.isNotEmpty()) {
                phoneInputEditText.setText(initAcquiredPhone)
            }
        }

        // Any checked id other than the insurance button, including -1 when the group is cleared,
        // is treated as CLIENT.
        appointmentPayerRadioGroup.setOnCheckedChangeListener { _, checkedId -> onPayerSelected(if (checkedId == R.id.appointmentPayerInsuranceCompanyRadioButton) AppointmentPayerModel.INSURANCE_COMPANY else AppointmentPayerModel.CLIENT) }

        // Gives focus to the toolbar so no input field holds focus when the screen opens.
        toolbar.requestFocus()
    }

    /**
     * Gives the base registration fragment this layout's agreement view, which it uses for the
     * agreement logic.
     */
    override val agreementView: AgreementView get() = confirmAppointmentAgreementView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The keyboard starts hidden, and the window resizes when it appears, so the form and
        // confirm button stay reachable. This is set in onAttach, before the view is created.
        requireWindow().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onSmsCodeInputDismissed() {
        // Setting Idle stops an AppointmentConfirmation already held in the state from reopening
        // the SMS dialog when the observer is attached again.
        viewModel.screenState.value = BookAppointmentState.Idle
    }

    override fun onPositiveClick(requestCode: Int) {
        // 280517 is also the request code of the WarningMessage dialog, so its positive button goes
        // back to the first booking step.
        if (requestCode == REQUEST_CODE_TO_CONFIRMATION_RIGHT_AFTER_SUCCESS) {
            // Leaves the confirmation screen for the first booking step through the navigation
            // action.
            findNavController()
                    .navigate(
                            R.id.action_confirm_appointment_to_first_step
                    )
        }
        // 280516 is also the request code of the SuccessMessage dialog, so its positive button
        // pops back to the previous screen. Dialogs with code 280519 or 70619 get no positive
        // action here.
        if (requestCode == REQUEST_CODE_TO_CONFIRMATION_ERROR_SMS) {
            findNavController().navigateUp()
        }
    }

    /**
     * The message is sent to Sentry and, if any Timber tree is planted, to the log. It is then
     * shown in a ConfirmMessage dialog with an empty title and request code 280519.
     */
    override fun onUnhandledError(message: String) {
        val confirmViewModel = viewModel
        SentryMessageLogger.captureMessage("Failed to confirm appointment\n$message", SentryLevel.ERROR)
        // Checking treeCount skips building the log call when no Timber tree is planted.
        if (Timber.treeCount() > 0) {
            Timber.e(null as Throwable?, message)
        }
        confirmViewModel.screenState.value = BookAppointmentState.ConfirmMessage("", message)
    }

    /**
     * The throwable is logged, then shown to the user as a WarningMessage. Its request code 280517
     * gives the dialog a positive button that returns to the first booking step.
     */
    override fun onFailure(throwable: Throwable) {
        val confirmViewModel = viewModel
        SentryLogger.logThrowable("Failed to confirm appointment", throwable)
        if (Timber.treeCount() > 0) {
            Timber.e(throwable, "Failed to confirm appointment")
        }
        val resourceProvider = confirmViewModel.resourceProvider
        val errorState = BookAppointmentState.WarningMessage(
            resourceProvider.getString(R.string.confirm_appointment_another_error_title),
            resourceProvider.getFormattedString(
                R.string.confirm_appointment_another_error_message,
                confirmViewModel.getServicePhone()
            )
        )
        // This is the same WarningMessage text that onResult builds for
        // UiState.Success, with the service phone filled in.
        confirmViewModel.screenState.value = errorState
    }

    /**
     * Two callers reach this: the BookingConfirmation state and onAppointmentConfirmed from the
     * SMS dialog. Both end by resetting the state to Idle. The screen then opens success only if
     * the cached screen state is Info, whose data fills most of the success arguments.
     */
    fun navigateToSuccess(
        typeId: String?,
        typeName: String?,
        price: BookingPrice?,
        appointmentId: Long?,
        isPaymentRequired: Boolean,
        discounts: List<AppointmentDiscountInfo>?
    ) {
        val confirmViewModel = viewModel
        val screenState = confirmViewModel.screenState
        // Analytics and the booked counter run only when the current state is BookingConfirmation. A call
        // from onAppointmentConfirmed while the state is something else navigates without reporting.
        val completeState = screenState.value as? BookAppointmentState.BookingConfirmation
        if (completeState != null) {
            val patientData = confirmViewModel.patientData
            val doctorInfo = confirmViewModel.doctorData
            // The first flag is true when the patient id is not the unset EHR value, meaning the
            // patient has a record.
            val event = AnalyticsEventsFactory.createAppointmentSuccess(
                !EhrId.isUnset(patientData.id),
                completeState.id,
                confirmViewModel.payer.get(),
                patientData.patientType.name,
                doctorInfo.selectedDoctorId,
                doctorInfo.selectedDoctorSpeciality,
                confirmViewModel.appointmentType.note
            )
            val analyticsEvents = confirmViewModel.analyticsEvents
            analyticsEvents.setListener(event)
            val bookedCount = confirmViewModel.bookingsCounter.counterSource.scheduledCount
            // Sends the count of scheduled bookings as the "appointments_booked" user property.
            analyticsEvents.subscribe(UserPropertyEvent.NumberAttribute(bookedCount, "appointments_booked"))
        }

        // The state is reset before navigating, so coming back to this screen does not replay
        // BookingConfirmation and book-success handling a second time.
        screenState.value = BookAppointmentState.Idle

        // If the screen data is not Info, for example after a reload error, the method stops here.
        // The state is already Idle, so nothing is navigated and nothing is replayed.
        val successState = viewModel.states.value as? ConfirmAppointmentViewState.Info ?: return

        // An explicit price wins over the one cached in the screen state. The price hint is used
        // only when a currency string is present. A cached priceInfo is preferred, and the string
        // resource is used otherwise.
        val bookingPrice = price ?: successState.price
        val formattedPrice = bookingPrice?.currency
        val priceWithInfo: FormattedPriceWithInfo? = if (formattedPrice != null) {
            FormattedPriceWithInfo(
                formattedPrice,
                successState.priceInfo ?: resources.getString(R.string.confirm_appointment_confirm_price_hint_info)
            )
        } else {
            null
        }

        // The text is taken from the first non-blank of three sources. If typeId and typeName give
        // a blank note, the argument's type note is used, and then the cached appointmentTypeText.
        // With the first two blank and a cached "Consultation", the result is "Consultation".
        var appointmentTypeText = BookingAppointmentType(typeId, typeName, confirmArguments.mode).note
        if (appointmentTypeText.isBlank()) {
            appointmentTypeText = confirmArguments.appointmentType.note
            if (appointmentTypeText.isBlank()) {
                appointmentTypeText = successState.appointmentTypeText
            }
        }

        // Online appointments carry no department to the success screen.
        val department = if (!confirmArguments.isOnlineType()) successState.department else null
        val navController = findNavController()
        val speciality = confirmArguments.doctorData.selectedDoctorSpeciality
        val startTime = confirmArguments.scheduleData.slotId
        // A null patientId gives a duration of 0, and a non-null one is converted with toInt.
        val duration = confirmArguments.scheduleData.patientId?.toInt() ?: 0
        val patient = confirmArguments.patientData
        val isMoving = confirmArguments.movingAppointment != null

        val preparationMetadata = PreparationMetadata(
            successState.preparationInfo,
            successState.preparationInfoHtml,
            successState.appointmentFeatures,
            successState.contraindications,
            successState.serviceInfo,
            successState.vaccination
        )
        val appointmentMetadata = SuccessAppointmentArguments.AppointmentMetadata(
            startTime,
            duration,
            appointmentTypeText,
            preparationMetadata,
            priceWithInfo,
            appointmentId
        )
        val successArguments = SuccessAppointmentArguments(
            successState.doctorName,
            speciality,
            successState.doctorPhotoUrl,
            appointmentMetadata,
            patient,
            department,
            isMoving,
            isPaymentRequired,
            discounts
        )
        navController.navigate(
            R.id.action_confirmation_to_success_appointment,
            bundleOf("SuccessAppointmentFragment_ARG_KEY" to successArguments),
            null,
            null
        )
    }

    /**
     * One color state list is applied to both payer radio buttons, so they always share the normal
     * or error tint.
     */
    fun tintPayerRadioButtons(colorResId: Int) {
        val stateListDrawable = colorStateListOf(requireContext(), colorResId)
        appointmentPayerClientRadioButton.buttonTintList = stateListDrawable
        appointmentPayerInsuranceCompanyRadioButton.buttonTintList = stateListDrawable
    }

    fun onPayerSelected(payer: AppointmentPayerModel) {
        val confirmViewModel = viewModel
        // The choice is pushed through the payer relay, and hasPayer is cleared.
        // confirmAppointment sets hasPayer back to true when it finds no payer chosen.
        confirmViewModel.payer.relay.accept(payer)
        confirmViewModel.hasPayer.value = false

        if (payer == AppointmentPayerModel.INSURANCE_COMPANY) {
            // Blank or missing insurance text from the screen state falls back to the default
            // insurance payment text. The dialog is looked up by tag and added only when it is not
            // already attached, so choosing insurance again while it is open adds nothing.
            val insuranceInfo = viewModel.successState()?.insuranceInfo?.takeUnless { it.isBlank() }
                ?: getString(R.string.confirm_appointment_insurance_payment_body)
            val fragmentManager = childFragmentManager
            val insuranceArgs = ConfirmAppointmentInsuranceArgs(insuranceInfo)
            var fragment = fragmentManager.findFragmentByTag("ConfirmAppointmentInsuranceFragment_TAG")
            if (fragment == null) {
                fragment = ConfirmAppointmentInsuranceFragment::class.java.newInstance()
            }
            if (fragment is DialogFragment && !fragment.isAdded) {
                val transaction = prepareDialogTransaction(
                    fragment,
                    bundleOf("ConfirmAppointmentInsuranceFragment_ARG_KEY" to insuranceArgs),
                    fragmentManager
                )
                transaction.add(fragment, "ConfirmAppointmentInsuranceFragment_TAG")
                transaction.commit()
            }
        }
    }

    // Makes the phone number in the message clickable
    fun buildLimitRequestsErrorSpannableString(message: String): SpannableStringParcelable {
        // The click handler comes from HandlePhoneCallClick bound to this fragment. The span is
        // applied by applySpanToPattern to the parts of the message that match the phone-number
        // pattern from resources.
        val span = clickableSpanOf(requireContext()) { HandlePhoneCallClick(this).currentValue() }
        val spannableMessage = SpannableStringParcelable(message)
        val phonePattern = resources.getString(R.string.phone_number_pattern)
        return applySpanToPattern(spannableMessage, span, phonePattern)
    }

    override fun onAppointmentConfirmed(
        typeId: String,
        typeName: String,
        price: BookingPrice?,
        appointmentId: Long?,
        discounts: List<AppointmentDiscountInfo>
    ) {
        // SMS-confirmed bookings always pass false for isPaymentRequired. Analytics run only if
        // the state is still BookingConfirmation at this point.
        navigateToSuccess(typeId, typeName, price, appointmentId, false, discounts)
    }

    override fun onResult(state: BookingErrorState) {
        val confirmViewModel = viewModel
        val screenState = confirmViewModel.screenState
        val resourceProvider = confirmViewModel.resourceProvider
        // Any other UiState leaves the screen state unchanged.
        if (state is BookingErrorState.Dismissed) {
            // Dismissed maps to the "selected time is not available" dialog with code 280516. Its
            // positive button pops back to the slot choice through navigateUp.
            screenState.value = BookAppointmentState.SuccessMessage(
                resourceProvider.getString(R.string.selected_time_is_not_available),
                resourceProvider.getString(R.string.selected_time_is_not_available_message)
            )
        } else if (state is BookingErrorState.Success) {
            // Success maps to the generic error dialog with code 280517, the same one onFailure
            // shows, with the service phone placed in the message.
            screenState.value = BookAppointmentState.WarningMessage(
                resourceProvider.getString(R.string.confirm_appointment_another_error_title),
                resourceProvider.getFormattedString(
                    R.string.confirm_appointment_another_error_message,
                    confirmViewModel.getServicePhone()
                )
            )
        }
    }

    /**
     * Sends the confirmation-step analytics each time the screen resumes, including on return from
     * other screens and dialogs. The one-off firstEvent from the arguments is tracked again on
     * every resume while it is present.
     */
    override fun onResume() {
        super.onResume()
        val confirmViewModel = viewModel
        val extraEvent = confirmArguments.firstEvent
        val appointmentTime = confirmViewModel.scheduleData.slotId

        // Day boundaries are built from todayCalendar with addDays. thirdDay receives 1 then 2
        // days, dayAfterTomorrow receives 1 twice, and yesterday is moved back one day with
        // Calendar.
        val tomorrow = todayCalendar()
        addDays(1, tomorrow)
        val tomorrowStart = tomorrow.timeInMillis
        val yesterday = todayCalendar()
        yesterday.add(Calendar.DAY_OF_MONTH, -1)
        val yesterdayStart = yesterday.timeInMillis
        val dayAfterTomorrow = todayCalendar()
        addDays(1, dayAfterTomorrow)
        addDays(1, dayAfterTomorrow)
        val dayAfterTomorrowStart = dayAfterTomorrow.timeInMillis
        val thirdDay = todayCalendar()
        addDays(1, thirdDay)
        addDays(2, thirdDay)
        val thirdDayStart = thirdDay.timeInMillis

        // The TODAY bucket runs from yesterdayStart up to tomorrowStart, so it covers the day
        // before today as well. A slot at or after tomorrowStart but before dayAfterTomorrowStart
        // is TOMORROW, the next window is DAY_AFTER_TOMORROW, and anything else, past or later, is
        // OTHER.
        val date = if (yesterdayStart <= appointmentTime && appointmentTime < tomorrowStart) {
            AppointmentDate.TODAY
        } else if (tomorrowStart <= appointmentTime && appointmentTime < dayAfterTomorrowStart) {
            AppointmentDate.TOMORROW
        } else if (dayAfterTomorrowStart <= appointmentTime && appointmentTime < thirdDayStart) {
            AppointmentDate.DAY_AFTER_TOMORROW
        } else {
            AppointmentDate.OTHER
        }

        // The department filter's clinicId is used as a list of ids and is sent in its list string
        // form. A null list is sent as the text "null".
        val departmentIds: List<Long>? = confirmViewModel.departmentsFilter.clinicId
        val doctorInfo = confirmViewModel.doctorData
        val doctorId = doctorInfo.selectedDoctorId
        val patientData = confirmViewModel.patientData
        val hasEhr = !EhrId.isUnset(patientData.id)
        // The patient type name is lower-cased independently of the device locale.
        val doctorType = patientData.patientType.name.lowercase(Locale.ROOT)
        // The first visit is reported as the advanced-search source, and later visits as results.
        val source = if (confirmViewModel.isFirstVisit) {
            ConfirmationSource.ADVANCED_SEARCH
        } else {
            ConfirmationSource.RESULTS
        }
        val appointmentType = confirmViewModel.appointmentType.note
        val speciality = doctorInfo.selectedDoctorSpeciality

        // Every value is a string. The null doctor id and department list become the literal
        // "null", and the flag becomes "true" or "false".
        val params = mapOf(
            "Ehr" to hasEhr.toString(),
            "Doctor Type" to doctorType,
            "Doctor" to (doctorId?.toString() ?: "null"),
            "Speciality" to speciality,
            "Department" to (departmentIds?.toString() ?: "null"),
            "Date" to date.dateName,
            "Source" to source.sourceName,
            "Appointment Type" to appointmentType
        )
        confirmViewModel.analyticsEvents.setListener(AnalyticsEvent("Create Appointment Confirmation Step", params))

        val confirmationEvent = GoogleAnalyticsEvent("to_confirmation", analyticsParams("speciality", speciality))
        val googleAnalytics = confirmViewModel.googleAnalytics
        googleAnalytics.trackEvent(confirmationEvent)
        if (extraEvent != null) {
            googleAnalytics.trackEvent(extraEvent)
        }
    }

    /**
     * Runs from the confirm button and again from onSmsCodeResendRequested. It reads all form
     * values from the view model rather than the views, checks them, and only if every check
     * passes sends analytics and starts the booking or the move.
     */
    fun confirmAppointment() {
        val formViewModel = viewModel
        val patientData = formViewModel.patientData
        val isAuthenticatedAppointment = patientData.id != -1L
        val surname = formViewModel.surname.get()
        val name = formViewModel.name.get()
        val email = formViewModel.email.get()
        val phone = formViewModel.phone.get()
        val birthDate = formViewModel.birthDate.get()
        val isPolicyAccepted = formViewModel.hasUserAcceptedPolicy.get()
        val patronymic = formViewModel.patronymic.get()
        val hasNoPatronymic = formViewModel.hasNoPatronymic.get()
        val patientType = patientData.patientType
        val appointmentDate = DateModel(formViewModel.scheduleData.slotId)
        val payer = formViewModel.payer.get()
        val formValidator = formViewModel.formValidator

        // Birth date limits come from the appointment date. If the appointment is on day D, adults
        // may be born from the fixed lower bound up to D minus 18 years. Children may be born from
        // the day after that limit up to today.
        val today = DateModel(System.currentTimeMillis())
        val adultBirthDateLimit = appointmentDate.calendar.clone() as Calendar
        adultBirthDateLimit.add(Calendar.YEAR, -18)
        // Adults must be at least 18 on the appointment date, children younger than that
        val (minBirthDate, maxBirthDate) = if (patientType == PatientType.ADULT) {
            DateModel(calendarOf(1900, 0, 1)) to DateModel(adultBirthDateLimit)
        } else {
            val childMinBirthDate = adultBirthDateLimit.clone() as Calendar
            addDays(1, childMinBirthDate)
            DateModel(childMinBirthDate) to today
        }

        val phoneMasks = formViewModel.phoneInput
        // A signed-in patient with a complete phone and a chosen payer passes without name, email
        // or birth date checks, since those inputs are hidden. A mask of "[00]-[00]" has 9
        // characters, 4 of them brackets, so the phone must be exactly 5 characters long.
        val validation = if (isAuthenticatedAppointment &&
            phone.length == phoneMasks.mask.count { it !in "[]{}" } &&
            payer != AppointmentPayerModel.NONE
        ) {
            // All eight parts of the result are passed as true.
            FormValidationResult(true, true, true, true, true, true, true, true)
        } else {
            val isSurnameValid = !surname.isBlank()
            val isNameValid = !name.isBlank()
            // Email must be non-blank and match the platform's standard email pattern.
            val isEmailValid = !email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
            val isPhoneValid = phone.length == phoneMasks.mask.count { it !in "[]{}" }
            val isBirthDateValid = formValidator.isDateInRange(birthDate, minBirthDate, maxBirthDate)
            // The patronymic may be blank only when the "no patronymic" box is checked.
            val isPatronymicValid = hasNoPatronymic || !patronymic.isBlank()
            val isPayerValid = payer != AppointmentPayerModel.NONE
            FormValidationResult(
                isSurnameValid,
                isNameValid,
                isPatronymicValid,
                isEmailValid,
                isPhoneValid,
                isBirthDateValid,
                isPolicyAccepted,
                isPayerValid
            )
        }

        // On failure the field errors are shown, and the payer error is raised by setting
        // hasPayer, which the payerErrorVisible observer turns into the red radio tint. Nothing is
        // sent.
        if (!validation.isValid) {
            showValidationErrors(validation)
            if (!validation.isPayerRequiredAndSelected) {
                viewModel.hasPayer.value = true
            }
            return
        }

        // The keyboard is closed before the progress and SMS dialogs appear.
        hideKeyboard()
        val confirmViewModel = viewModel
        val doctorInfo = confirmViewModel.doctorData
        val speciality = doctorInfo.selectedDoctorSpeciality
        val confirmEvent = GoogleAnalyticsEvent("confirm_appointment", analyticsParams("speciality", speciality))
        val googleAnalytics = confirmViewModel.googleAnalytics
        googleAnalytics.trackEvent(confirmEvent)
        val extraConfirmEvent = confirmViewModel.confirmAnalyticsEvent
        if (extraConfirmEvent != null) {
            googleAnalytics.trackEvent(extraConfirmEvent)
        }

        val confirmedPhone = confirmViewModel.phone.get()
        val doctorId = doctorInfo.selectedDoctorId
        // With no selected doctor no request is made, although the confirm analytics above have
        // already been tracked.
        if (doctorId != null) {
            val doctorName = confirmViewModel.successState()?.doctorName ?: ""
            val bookingInteractor = confirmViewModel.bookingInteractor
            val schedulers = confirmViewModel.schedulers
            val moving = confirmViewModel.moving
            // A move is booked through the repository with the old appointment's fromTime.
            // hasSlotToken is true when patientId is set. The subscription is handed to
            // untilCleared so it ends with the view model, and its consumers report back to the
            // view model.
            if (moving != null) {
                val scheduleData = confirmViewModel.scheduleData
                val dateTime = DateTimeModel(scheduleData.slotId)
                val hasSlotToken = scheduleData.patientId != null
                val disposable = bookingInteractor.presenter!!.repository
                    .bookAppointment(
                        moving.fromTime,
                        scheduleData.id,
                        scheduleData.doctorId,
                        doctorInfo.selectedDoctorSpeciality,
                        dateTime,
                        hasSlotToken
                    )
                    .subscribeOn(schedulers.referralSource)
                    .observeOn(schedulers.appointmentSource)
                    .subscribe(
                        MoveAppointmentSuccessConsumer(0, confirmViewModel),
                        MoveAppointmentErrorConsumer(0, confirmViewModel)
                    )
                confirmViewModel.untilCleared(disposable)
            } else {
                // A new booking runs the use case. Success goes to BookAppointmentConsumer with
                // the doctor and the confirmed phone, and errors go to ErrorLoggingConsumer.
                val disposable = bookingInteractor.useCase!!.execute()
                    .subscribeOn(schedulers.referralSource)
                    .observeOn(schedulers.appointmentSource)
                    .subscribe(
                        BookAppointmentConsumer(confirmViewModel, doctorId, doctorName, confirmedPhone),
                        ErrorLoggingConsumer(0)
                    )
                confirmViewModel.untilCleared(disposable)
            }
        }
    }

    override fun onNegativeClick(requestCode: Int) {}

    /**
     * The isInitialized check lets the callback arrive before injection without throwing. Any of
     * the four dialog codes resets the booking state to Idle, so the same dialog is not shown
     * again.
     */
    override fun onDismissed(requestCode: Int) {
        when (requestCode) {
            70619, 280516, 280517, 280519 -> {
                if (this::viewModel.isInitialized) {
                    viewModel.screenState.value = BookAppointmentState.Idle
                    // Only the Failure dialog (70619) triggers this. Signed-in patients are
                    // sent to the appointments tab after a 150 ms delay, and the list cache is
                    // dropped in every case so it reloads.
                    if (requestCode == 70619) {
                        if (viewModel.patientData.id != -1L) {
                            val navigationStack = listOf(DestinationData(R.id.appointmentsListFragment, null))
                            val tabSwitchData = TabSwitchData(HomeNavigationTab.APPOINTMENTS.id, false)
                            val navigationData = BottomNavigationIntentData(tabSwitchData, navigationStack, true)
                            // The tab switch is posted 150 ms later on this fragment's view, and
                            // it does nothing if no nav host provider is found at that point.
                            requireView().postDelayed({ findNavHostProvider()?.handleIntentData(navigationData) }, 150L)
                        }
                        appointmentsListStateStorage.refresh()
                    }
                }
            }
        }
    }

    override fun onSmsCodeVerified() {}

    /**
     * Resetting to Idle first lets the next AppointmentConfirmation from the repeated booking
     * count as a new value. confirmAppointment then runs the validation and booking again.
     */
    override fun onSmsCodeResendRequested() {
        viewModel.screenState.value = BookAppointmentState.Idle
        confirmAppointment()
    }

    override fun onDestroyView() {
        // The keyboard is hidden before super tears down the view, while the view still holds
        // focus and its window.
        hideKeyboard()
        super.onDestroyView()
    }

    override fun onSmsCodeRejected() {
        // After a rejected code the view model's cached booking data is dropped, so the next
        // attempt starts a fresh booking request.
        viewModel.resetCacheForBooking()
    }

    companion object {
        /**
         * Both codes match the request codes given to the WarningMessage (280517) and
         * SuccessMessage (280516) dialogs, so onPositiveClick can route their positive buttons.
         */
        private const val REQUEST_CODE_TO_CONFIRMATION_RIGHT_AFTER_SUCCESS = 280517
        private const val REQUEST_CODE_TO_CONFIRMATION_ERROR_SMS = 280516
    }

}
