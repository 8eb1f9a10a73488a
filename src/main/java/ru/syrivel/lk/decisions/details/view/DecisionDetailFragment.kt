/*
 * Shows the detail screen of one decision as a medical-info list, built on the shared base
 * fragment with the decision result type. The arguments bundle supplies a source id, read once and
 * lazily, which serves as the download id, the object id and, once parsed, the result id for
 * surveys. A lazily built list adapter routes cell callbacks to the view model, to analytics
 * events and to child dialogs. Each dialog opens the same way: it reuses the fragment found by its
 * tag or creates one, and adds it only when it is not already added, so repeated taps don't stack
 * copies.
 */
package ru.syrivel.lk.decisions.details.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import javax.inject.Inject

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.medicalinfo.survey.MedicalInfoSurveyDialogArguments
import ru.syrivel.lk.common.medicalinfo.survey.view.MedicalInfoSurveyDialogFragment
import ru.syrivel.lk.common.medicalinfo.view.BaseMedicalInfoFragment
import ru.syrivel.lk.common.medicalinfo.view.adapter.BaseMedicalInfoAdapter
import ru.syrivel.lk.decisions.details.arguments.DecisionDetailArguments
import ru.syrivel.lk.decisions.details.model.DecisionDetailViewModel
import ru.syrivel.lk.decisions.details.survey.view.DecisionMedicalStuffSurveyDialogFragment
import ru.syrivel.lk.domain.common.medicalinfo.MedicalId
import ru.syrivel.lk.domain.common.medicalinfo.MedicalResultType
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonModel
import ru.syrivel.lk.referrals.description.arguments.ReferralDescriptionArguments
import ru.syrivel.lk.referrals.description.view.ReferralDescriptionDialogFragment

import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.getParcelableArgument
import unnamed.BundleFactory
import unnamed.TransitNavigationStateStorage
import unnamed.Countable
import unnamed.DecisionDetailListAdapter
import unnamed.MainDiagnosisPhotoDelegate
import unnamed.DialogTransactions
import unnamed.DoctorPhotoLoader
import unnamed.MainDiagnosisCell
import unnamed.MedicalInfoScreenListener
import unnamed.openUrl
import unnamed.FullMedicalInfoModel
import unnamed.MedicalInfoDraft
import unnamed.track

/**
 * Implements both listener interfaces, so dialogs shown from here call back into the overrides
 * below.
 */
class DecisionDetailFragment : BaseMedicalInfoFragment<DecisionDetailViewModel>(),
    ReferralDescriptionDialogFragment.ReferralDescriptionListener,
    MedicalInfoScreenListener {

    /**
     * Its checked flag is set when a dialog reports dismissal through dismissDialog.
     */
    @Inject
    lateinit var transitNavigationStateStorage: TransitNavigationStateStorage
    @Inject
    override lateinit var viewModel: DecisionDetailViewModel

    @Inject
    lateinit var doctorPhotoDelegate: DoctorPhotoLoader
    @Inject
    lateinit var mainDiagnosisPhotoDelegate: MainDiagnosisPhotoDelegate

    /**
     * Built on first access, after injection, because it captures the injected viewModel and photo
     * delegates; the base class reaches it through adapter.
     */
    private val listAdapter: DecisionDetailListAdapter by lazy {
        DecisionDetailListAdapter(
            refreshViewModelData = viewModel::reload,
            initLocalHelpClickedListener = { onDownloadObjectClick(getDownloadId(), "") },
            doctorPhotoDelegate = doctorPhotoDelegate,
            showTableFilterBottomSheetListener = { cell ->
                showTableFilter(cell)
            },
            onShowAllTableResultsClick = { cell -> onSubheaderClick(cell) },
            togglePropertiesExpanded = viewModel::togglePropertiesExpansion,
            onFullScreenClick = SubheaderCellHandler(this)::invoke,
            onGetConfidentialButtonClicked = this::handleGetConfidentialButtonClick,
            onDiagnosisClicked = {
                with(it) {
                    // Sends the diagnosis's lastName as the analytics parameter, then opens
                    // firstName as a URL; requireContext throws if the fragment is detached.
                    viewModel.analytics.track(
                        AnalyticsEvent("decision_diagnosis_open", AnalyticsParams.of("diagnosis", diagnosisInfo.lastName))
                    )
                    requireContext().openUrl(diagnosisInfo.firstName)
                }
            },
            onShowReferralDescription = { description, model ->
                val manager = childFragmentManager
                val arguments = ReferralDescriptionArguments(description, model)
                val fragment = manager.findFragmentByTag("ReferralDescriptionDialogFragment_TAG")
                    ?: ReferralDescriptionDialogFragment::class.java.newInstance()
                if (fragment is DialogFragment && !fragment.isAdded) {
                    // A fragment reused by tag still gets a new bundle, keyed by the dialog's
                    // ARG_KEY name, holding the current description and model.
                    val transaction = DialogTransactions.begin(
                        fragment,
                        BundleFactory.create("ReferralDescriptionDialogFragment_ARG_KEY" to arguments),
                        manager
                    )
                    // The tag added here is the one looked up above, so a second tap finds the
                    // dialog already added and does nothing.
                    transaction.add(fragment, "ReferralDescriptionDialogFragment_TAG")
                    transaction.commit()
                }
            },
            onDescriptionSurveyRequest = { trigger ->
                val arguments = MedicalInfoSurveyDialogArguments(
                    MedicalId.parseResultId(argumentsLazy.source),
                    trigger.value
                )
                val manager = childFragmentManager
                val fragment = manager.findFragmentByTag("DecisionMedicalStuffSurveyDialogFragment_TAG")
                    ?: DecisionMedicalStuffSurveyDialogFragment::class.java.newInstance()
                if (fragment is DialogFragment && !fragment.isAdded) {
                    // Same pattern as the referral dialog, with the result id parsed from this
                    // decision's source and the trigger's value.
                    val transaction = DialogTransactions.begin(
                        fragment,
                        BundleFactory.create("DecisionMedicalStuffSurveyDialogFragment_ARG_KEY" to arguments),
                        manager
                    )
                    transaction.add(fragment, "DecisionMedicalStuffSurveyDialogFragment_TAG")
                    transaction.commit()
                }
            },
            mainDiagnosisPhotoDelegate = mainDiagnosisPhotoDelegate,
            resourcesManager = resourcesManager
        )
    }

    override val adapter: BaseMedicalInfoAdapter get() = listAdapter

    override fun getMedicalResultType() = MedicalResultType.DECISION

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this must only be read from one thread;
     * a missing bundle or parcelable under _ARG_KEY throws IllegalArgumentException naming the
     * class.
     */
    private val argumentsLazy: DecisionDetailArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable: DecisionDetailArguments? = if (bundle != null) {
            getParcelableArgument(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        requireNotNull(parcelable) { DecisionDetailArguments::class.java.name + " not found in bundle" }
    }

    /**
     * The same source string is also parsed into the result id for both survey dialogs.
     */
    fun getDownloadId() = argumentsLazy.source

    override fun objectId() = getDownloadId()

    fun getResultTitle(): String = getString(R.string.decision_result)

    override fun getItemName() = getResultTitle()

    fun getToolbarTitleRes(): Int = R.string.decision_detail_toolbar_title

    override val titleRes: Int get() = getToolbarTitleRes()

    override fun onOnlineBookingRequested(model: ReferralButtonModel) {
    }

    override fun onReloadRequested() {
        viewModel.reload()
    }

    override fun dismissDialog() {
        // A dialog's dismissal is recorded only by marking the transit navigation state as
        // checked.
        transitNavigationStateStorage.setChecked(true)
    }

    override fun onHelpfulSelected() {
        // A helpful answer turns off the description survey in the view model.
        viewModel.disableDescriptionSurvey()
    }

    override fun onAddressesRequested() {
    }

    /** A fully loaded list (the base shows it): the screen reports whether the main diagnosis is in it. */
    override fun showCells(cells: List<Countable>) = onCellsUpdated(cells)

    /**
     * The confidential cell's request button: the dialog asks for this decision's result by its id, title and creation
     * date.
     */
    private fun handleGetConfidentialButtonClick(draft: MedicalInfoDraft) {
        showConfidentialRequest(FullMedicalInfoModel(getDownloadId(), draft.lastName, draft.birthDate))
    }

    override fun onCellsUpdated(cells: List<Countable>) {
        // True as soon as any cell is a MainDiagnosisCell; an empty list reports "not available".
        // Each update sends exactly one event.
        val diagnosisIsAvailable = cells.any { it is MainDiagnosisCell }
        viewModel.analytics.track(
            AnalyticsEvent("decision_diagnosis", AnalyticsParams.of(
                "Availability", if (diagnosisIsAvailable) {
                    "available"
                } else {
                    "not available"
                }
            ))
        )
    }

    /**
     * Uses the manager passed in rather than childFragmentManager, so the caller decides where the
     * dialog lives; trigger arrives as a plain string, unlike the adapter path, which uses
     * trigger.value.
     */
    override fun showSurvey(
        manager: FragmentManager,
        trigger: String
    ) {
        val arguments = MedicalInfoSurveyDialogArguments(
            MedicalId.parseResultId(argumentsLazy.source),
            trigger
        )
        val fragment = manager.findFragmentByTag("MedicalInfoSurveyDialogFragment_TAG")
            ?: MedicalInfoSurveyDialogFragment::class.java.newInstance()
        // A found fragment that is not a DialogFragment, or one that is already added, is left
        // alone and nothing is committed.
        if (fragment is DialogFragment && !fragment.isAdded) {
            val transaction = DialogTransactions.begin(
                fragment,
                BundleFactory.create("MedicalInfoSurveyDialogFragment_ARG_KEY" to arguments),
                manager
            )
            transaction.add(fragment, "MedicalInfoSurveyDialogFragment_TAG")
            transaction.commit()
        }
    }
}
