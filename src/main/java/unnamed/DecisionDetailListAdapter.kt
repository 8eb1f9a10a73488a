package unnamed

import ru.syrivel.lk.common.medicalinfo.view.adapter.BaseMedicalInfoAdapter
import ru.syrivel.lk.decisions.details.view.adapter.delegates.DecisionMedicalStuffSurveyCellDelegate
import ru.syrivel.lk.decisions.details.view.adapter.delegates.GrowthIndicatorsDecisionDelegate
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDescription
import ru.syrivel.lk.domain.survey.model.SurveyTrigger
import ru.syrivel.lk.referrals.details.view.adapter.delegates.ReferralDescriptionCardCellDelegate

/**
 * The decision detail's list: the medical-info cells of the base adapter, plus the decision's own cells — the doctor
 * (photo over doctorPhotoDelegate), the growth-rates block, the download button (initLocalHelpClickedListener), the survey button
 * (onDescriptionSurveyRequest) and the referral description card (onShowReferralDescription).
 * onDiagnosisClicked and mainDiagnosisPhotoDelegate serve the main-diagnosis cell, which the decision's cells builder
 * does not make; they are kept as the screen passes them.
 */
class DecisionDetailListAdapter(
    refreshViewModelData: () -> Unit,
    initLocalHelpClickedListener: () -> Unit,
    doctorPhotoDelegate: DoctorPhotoLoader,
    showTableFilterBottomSheetListener: (MedicalInfoViewSubheaderCell) -> Unit,
    onShowAllTableResultsClick: (MedicalInfoViewSubheaderCell) -> Unit,
    togglePropertiesExpanded: (ExpandablePlainTextCaptionWithBodyCell) -> Unit,
    onFullScreenClick: (MedicalInfoPropertyCell) -> Unit,
    onGetConfidentialButtonClicked: (MedicalInfoDraft) -> Unit,
    val onDiagnosisClicked: (MainDiagnosisCell) -> Unit,
    onShowReferralDescription: (ReferralDescription, ReferralButtonModel?) -> Unit,
    onDescriptionSurveyRequest: (SurveyTrigger) -> Unit,
    val mainDiagnosisPhotoDelegate: MainDiagnosisPhotoDelegate,
    resourcesManager: ResourcesManager
) : BaseMedicalInfoAdapter(
    refreshViewModelData,
    onGetConfidentialButtonClicked,
    showTableFilterBottomSheetListener,
    onShowAllTableResultsClick,
    togglePropertiesExpanded,
    onFullScreenClick,
    resourcesManager
) {

    init {
        delegatesManager.apply {
            add(DoctorInfoCell2(doctorPhotoDelegate))
            add(GrowthIndicatorsDecisionDelegate())
            add(PrimaryButtonCellDelegate(initLocalHelpClickedListener))
            add(DecisionMedicalStuffSurveyCellDelegate(onDescriptionSurveyRequest))
            add(ReferralDescriptionCardCellDelegate(object : BinaryTransform<ReferralDescription, ReferralButtonModel?, Unit> {
                override fun apply(param1: ReferralDescription, param2: ReferralButtonModel?) = onShowReferralDescription(param1, param2)
            }))
        }
    }
}
