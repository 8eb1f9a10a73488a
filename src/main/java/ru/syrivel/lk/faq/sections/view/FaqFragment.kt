/*
 * Shows one FAQ group: a toolbar titled from the parcelled arguments, a horizontal section picker
 * when the view model holds more than one section, a questions card and, for pinned sections, a
 * support request form. Data flows from the injected FaqGroupViewModel's LiveData into the views.
 * The form's four extra observers are attached while a pinned section is shown and removed when
 * the section changes or a non-pinned section arrives. Bottom sheet cells either pick an image
 * (camera behind the CAMERA permission, media or file) that goes to viewModel.onImageSelected, or
 * build an appointment destination chain for the nav host. With no sections, the screen pops
 * itself.
 */
package ru.syrivel.lk.faq.sections.view

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import renrerel.kotlin.common.DO_NOTHING
import renrerel.kotlin.fragment.hideKeyboard
import renrerel.kotlin.fragment.runOrToastError
import renrerel.kotlin.fragment.setupToolbar
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.fragment_faq.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.uploading.arguments.UploadFileBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.patients.PatientBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.patients.PatientSelectionBottomSheetBuilder
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.email.change.view.ChangeEmailDialogFragment
import ru.syrivel.lk.faq.sections.arguments.FaqArguments
import ru.syrivel.lk.feedback.common.dialogs.FeedbackSupportRequestSentDialog
import unnamed.AppointmentDestinationFactory
import unnamed.BookingDestinationsBuilder
import unnamed.CameraResult
import androidx.navigation.fragment.NavHostFragment as CommonHelpers
import unnamed.DocumentPicker
import unnamed.FaqEntryListener
import unnamed.FaqFeedbackCallbacks
import unnamed.FaqGroupViewModel
import unnamed.FaqListListener
import unnamed.FaqScreenActions
import unnamed.HomeTabSwitcher
import unnamed.LoadResult
import unnamed.Observer
import unnamed.PermissionCallbacks
import unnamed.PermissionRequired
import unnamed.Provider
import unnamed.SectionSelectionState
import unnamed.SupportEmailConsumer
import unnamed.SupportFormObserver
import unnamed.MediaFileUtils.createImageUri
import unnamed.findNavHostProvider
import unnamed.getParcelableArgument
import unnamed.hideProgressDialog
import unnamed.launchIfPermitted
import unnamed.openAppSettings
import unnamed.setGone
import unnamed.setVisible
import unnamed.CommonHelper.Companion.showCameraPermissionDeniedDialog as showCameraAccessDeniedDialog
import unnamed.CommonHelper.Companion.showCameraPermissionDialog as showCameraPermissionQuestionDialog
import unnamed.showErrorDialog as showErrorMessageDialog
import unnamed.ProgressDialogHelper.showProgressDialog
import unnamed.showBackButton
import ru.syrivel.lk.common.uploading.arguments.UploadFileBottomSheetArgumentType

/**
 * Bundle key that keeps the camera target URI across recreation, between launching the camera and
 * receiving its result.
 */
private const val STATE_PENDING_PHOTO_URI = "pending_photo_uri"

class FaqFragment : BaseFragment(), InfoDialogFragment.InfoDialogListener,
    BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument>, ChangeEmailDialogFragment.OnEmailChangedListener,
    FeedbackSupportRequestSentDialog.DismissListener {
    override val layoutResId = R.layout.fragment_faq
    /**
     * Read once, on first access, with no synchronisation (NONE), so it is meant for main-thread
     * use; requireNotNull throws IllegalArgumentException when the arguments or the "_ARG_KEY"
     * entry are missing.
     */
    internal val faqArguments: FaqArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val argument = if (bundle != null) getParcelableArgument<FaqArguments?>(this, "_ARG_KEY", bundle) else null
        requireNotNull(argument as FaqArguments?) { FaqArguments::class.java.name + " not found in bundle" }
    }

    @Inject
    internal lateinit var homeTabSwitcher: Provider<HomeTabSwitcher>
    /**
     * Resolved from the provider on first use and reused afterwards; homeNavigation exposes this
     * same instance.
     */
    private val navDataBuilder by lazy(LazyThreadSafetyMode.NONE) { homeTabSwitcher.get() as HomeTabSwitcher }
    internal val homeNavigation get() = navDataBuilder

    /**
     * A null URI means nothing was picked, so nothing is forwarded.
     */
    private val documentPicker by DocumentPicker(this) { uri ->
        if (uri != null) {
            viewModel.onImageSelected(uri)
        }
    }

    /**
     * The photo was written to pendingPhotoUri when the camera was launched; on a true result that
     * URI is passed on, and in every case it is cleared so a later result cannot reuse it.
     */
    private val camera by CameraResult(this) { isOk ->
        if (isOk == true) {
            viewModel.onImageSelected(pendingPhotoUri!!)
        }
        pendingPhotoUri = null
    }

    /**
     * Guards the camera launch with the CAMERA permission: the first callback shows a dialog whose
     * positive button opens app settings (see onPositiveClick), the second creates a target URI
     * and starts the camera.
     */
    private val getPicture by PermissionRequired(
        this,
        Manifest.permission.CAMERA,
        PermissionCallbacks(
            { showCameraAccessDeniedDialog(REQUEST_CODE_CAMERA_ACCESS_DENIED, this) },
            {
                createImageUri(this).also { uri ->
                    runOrToastError { camera.launch(uri) }
                    // Kept so the camera callback can read it and onSaveInstanceState can persist
                    // it.
                    pendingPhotoUri = uri
                }
            }
        )
    )

    @Inject
    internal lateinit var patientSelectionBuilder: PatientSelectionBottomSheetBuilder

    @Inject
    internal lateinit var bookingDestinationsBuilder: @JvmSuppressWildcards Provider<BookingDestinationsBuilder>

    /**
     * Observers attached for a pinned section, stored so unsubscribeObservers can remove exactly
     * these instances; they stay null until a pinned section has been shown.
     */
    private var supportFormObserver: SupportFormObserver? = null
    private var faqListListener: FaqListListener? = null
    private var supportEmailConsumer: SupportEmailConsumer? = null
    private var entryListener: FaqEntryListener? = null
    private var pendingPhotoUri: Uri? = null

    private val supportForm
        get() = faqSupportForm

    @Inject
    lateinit var viewModel: FaqGroupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera target if the fragment was recreated while the camera was open.
        savedInstanceState?.getParcelable<Uri>(STATE_PENDING_PHOTO_URI)?.let { pendingPhotoUri = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_PENDING_PHOTO_URI, pendingPhotoUri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(faqToolbar) {
            // position is used as a string resource id for the title.
            title = getString(faqArguments.position)
            showBackButton = true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // An empty section map leaves nothing to show, so the else branch pops the screen.
        if (viewModel.sectionsById.isNotEmpty()) {
            val horizontal = faqSectionHorizontalSelection
            val keys = viewModel.sectionsById.values.toList()
            // The picker appears only for two or more sections; for example, 3 sections give three
            // (id, name) pairs with selectedId preselected, while a single section hides it.
            if (keys.size > 1) {
                horizontal.setVisible()
                val pairList = ArrayList(keys.map { Pair(it.id, it.name) })
                horizontal.setup(viewModel.selectedId, pairList, ::onChangeSection)
            } else {
                horizontal.setGone()
            }

            // Each emission describes the current section; null emissions are ignored, and the
            // destructuring takes the first component as feed.
            viewModel.sectionsValue.observe(viewLifecycleOwner, Observer {
                val (feed) = it ?: return@Observer
                val section: String = feed.name
                val sectionCard = faqQuestionsCard
                val faqs = feed.articles
                if (faqs.isNotEmpty()) {
                    sectionCard.setVisible()
                    // The last flag is true when the map holds more than one section, since an
                    // empty map never reaches this code.
                    sectionCard.setSection(
                        section,
                        faqs,
                        FaqScreenActions(this@FaqFragment),
                        viewModel.sectionsById.size != 1
                    )
                } else {
                    // The hidden card is also cleared of answers, title and listener, so nothing
                    // from the previous section stays behind.
                    sectionCard.setGone()
                    sectionCard.answersContainer.removeAllViews()
                    sectionCard.title.text = ""
                    sectionCard.listener = null
                }
                val noQuestions = faqs.isEmpty()
                // Only pinned sections show the support form; noQuestions tells it whether the
                // questions card is empty.
                if (feed.pinned) {
                    supportForm.setVisible()
                    supportForm.bind(
                        noQuestions,
                        feed.name,
                        getString(R.string.faq_support_form_description),
                        viewModel.title,
                        viewModel.sectionsById.size != 1,
                        FaqFeedbackCallbacks(this@FaqFragment)
                    )

                    // Each observer is bound to viewLifecycleOwner and also stored, so it can be
                    // removed early when the section changes.
                    val entry = FaqEntryListener(this@FaqFragment)
                    viewModel.items.observe(viewLifecycleOwner, entry)
                    entryListener = entry

                    val emailConsumer = SupportEmailConsumer(this@FaqFragment)
                    viewModel.errorMessage.observe(viewLifecycleOwner, emailConsumer)
                    supportEmailConsumer = emailConsumer

                    val listListener = FaqListListener(this@FaqFragment)
                    viewModel.buttonEnabled.observe(viewLifecycleOwner, listListener)
                    faqListListener = listListener

                    val formObserver = SupportFormObserver(this@FaqFragment)
                    viewModel.subtitle.observe(viewLifecycleOwner, formObserver)
                    supportFormObserver = formObserver
                } else {
                    // For a non-pinned section the form is hidden, reset and its observers are
                    // detached.
                    supportForm.setGone()
                    supportForm.reset()
                    unsubscribeObservers()
                }
            })

            // Tracks the support request send and drives the progress and result dialogs.
            viewModel.sendState.observe(viewLifecycleOwner, Observer {
                val state = it ?: return@Observer
                // Every non-Loading state closes the progress dialog first, so the error or
                // confirmation dialog never appears behind it.
                if (state !is LoadResult.Loading) {
                    hideProgressDialog()
                }
                when (state) {
                    is LoadResult.Failure -> {
                        // onPositiveClick handles neither this request code nor any other besides
                        // the two camera codes, so this dialog triggers no follow-up action.
                        showErrorMessageDialog(REQUEST_CODE_RETRY_SLOTS_DATA, state.cause, state.message)
                    }
                    LoadResult.Loading -> {
                        showProgressDialog(R.string.please_wait, this@FaqFragment, false)
                    }
                    LoadResult.Success -> {
                        // Clears the typed message once the request has been sent.
                        supportForm.messageInput.setText("")
                        val fm = childFragmentManager
                        // Looking the dialog up by tag reuses an instance already shown, for
                        // example after recreation; newInstance needs a public no-argument
                        // constructor.
                        val fragment = fm.findFragmentByTag("FeedbackSupportRequestSentDialog_TAG")
                            ?: FeedbackSupportRequestSentDialog::class.java.newInstance()
                        // show the confirmation dialog only once
                        if (fragment is DialogFragment && !fragment.isAdded) {
                            fm.beginTransaction().add(fragment, "FeedbackSupportRequestSentDialog_TAG").commit()
                        }
                        // Sets questionsLiveData back to Idle once the success has been handled.
                        viewModel.questionsLiveData.value = LoadResult.Idle
                    }
                    else -> DO_NOTHING
                }
            })
        } else {
            // NavHostFragment is imported as CommonHelpers; this leaves the screen when there are
            // no sections.
            CommonHelpers.findNavController(this).popBackStack()
        }
    }

    override fun onDismissed() {}

    /**
     * Dispatches positive buttons of info dialogs by request code; other codes are ignored.
     */
    override fun onPositiveClick(requestCode: Int) {
        when (requestCode) {
            // The user agreed in the permission question dialog, so the permission-guarded camera
            // flow runs.
            REQUEST_CODE_CAMERA_PERMISSION_QUESTION -> getPicture.launch()
            REQUEST_CODE_CAMERA_ACCESS_DENIED -> requireContext().openAppSettings()
        }
    }

    override fun onNegativeClick(requestCode: Int) {}

    override fun onDismissed(requestCode: Int) {}

    /**
     * Upload cells start a picker or the camera; patient cells start appointment booking.
     */
    override fun onCellSelected(argument: BottomSheetCellArgument) {
        if (argument is UploadFileBottomSheetCellArgument) {
            when (argument.type) {
                UploadFileBottomSheetArgumentType.CAMERA -> {
                    // The question dialog is passed as the fallback, and its positive answer
                    // returns through onPositiveClick with
                    // REQUEST_CODE_CAMERA_PERMISSION_QUESTION.
                    launchIfPermitted(getPicture) {
                        showCameraPermissionQuestionDialog(REQUEST_CODE_CAMERA_PERMISSION_QUESTION, this)
                    }
                }
                UploadFileBottomSheetArgumentType.MEDIA -> {
                    // MEDIA calls the launcher directly with MEDIA_MIME_TYPES, while FILE uses
                    // documentPicker.launch(); both go through runOrToastError, as the camera
                    // launch does.
                    runOrToastError { documentPicker.launcher.launch(DocumentPicker.MEDIA_MIME_TYPES) }
                }
                UploadFileBottomSheetArgumentType.FILE -> {
                    runOrToastError { documentPicker.launch() }
                }
            }
        } else if (argument is PatientBottomSheetCellArgument) {
            val bookingParams = argument.bookingParameters
            // Patient cells without booking parameters do nothing.
            if (bookingParams != null) {
                val patient = argument.appointmentPatient
                // A fresh builder is taken from the provider on every selection, and the chain is
                // tagged with SuccessfulConfirmationSource.NEW; if findNavHostProvider returns
                // null, the intent data is dropped.
                val steps = AppointmentDestinationFactory(bookingDestinationsBuilder.get())
                    .create(bookingParams, patient, AnalyticsEventsFactory.SuccessfulConfirmationSource.NEW)
                    .build()
                val intentData = navDataBuilder.makeAppointmentIntent(steps)
                findNavHostProvider()?.handleIntentData(intentData)
            }
        }
    }

    override fun onDialogDismissed() {
        // no op
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    override fun onEmailChanged(newEmail: String) {
        // Forwards the new email to the view model as changed text.
        viewModel.onTextChanged(newEmail)
    }

    /**
     * Removes the stored observers from their LiveData. The fields are not cleared, but removing
     * an observer that is no longer registered does nothing in LiveData, so repeated calls are
     * harmless.
     */
    private fun unsubscribeObservers() {
        entryListener?.let {
            viewModel.items.removeObserver(it)
        }
        supportEmailConsumer?.let {
            viewModel.errorMessage.removeObserver(it)
        }
        faqListListener?.let {
            viewModel.buttonEnabled.removeObserver(it)
        }
        supportFormObserver?.let {
            viewModel.subtitle.removeObserver(it)
        }
    }

    /**
     * Callback of the section picker. Old form observers are detached before the selection
     * changes, so they do not react to the new section; the form holder is reset, then selectedId
     * and selectedSection are updated. The !! requires the id to be in sectionsById, which holds
     * because the picker was filled from that map.
     */
    private fun onChangeSection(id: Long, name: String) {
        unsubscribeObservers()
        viewModel.eventTracker.track(AnalyticsEventsFactory.faqBlocksClick(viewModel.group, name, false))

        viewModel.apply {
            formHolder.onRetry()
            selectedId = id
            selectedSection.value = SectionSelectionState(sectionsById[id]!!)
        }
    }

    companion object {

        /**
         * Request codes that tell the info dialogs apart in onPositiveClick; they must differ from
         * each other.
         */
        private const val REQUEST_CODE_CAMERA_PERMISSION_QUESTION = 7753
        private const val REQUEST_CODE_CAMERA_ACCESS_DENIED = 7755
        private const val REQUEST_CODE_RETRY_SLOTS_DATA = 8776
    }
}
