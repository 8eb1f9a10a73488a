/*
 * Builds the adapter for a decision details screen by extending the shared medical-info adapter,
 * which receives the subheader, caption, filter and fullscreen-toggle callbacks. It then registers
 * extra cell delegates for doctor info, fullscreen captions, growth indicators, the main
 * diagnosis, referral description cards and a survey button.
 */
package unnamed

import ru.syrivel.lk.common.medicalinfo.view.adapter.BaseMedicalInfoAdapter
import ru.syrivel.lk.decisions.details.view.adapter.delegates.DecisionMedicalStuffSurveyButtonDelegate
import ru.syrivel.lk.decisions.details.view.adapter.delegates.GrowthIndicatorsDecisionDelegate
import ru.syrivel.lk.decisions.details.view.adapter.delegates.MainDiagnosisInfoDelegate
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDescription
import ru.syrivel.lk.domain.survey.model.SurveyTrigger
import ru.syrivel.lk.referrals.details.view.adapter.delegates.ReferralDescriptionCardCellDelegate

class DecisionDetailsAdapter(
    onFullscreenToggleClick: Action<Unit>,
    onFullscreenCaptionClick: Action<Unit>,
    imageLoader: ImageLoader,
    onSubheaderClick: ClickListener<MedicalInfoSubheaderCell, Unit>,
    onSubheaderFilterClick: ClickListener<MedicalInfoSubheaderCell, Unit>,
    onExpandableCaptionClick: ClickListener<ExpandablePlainTextCaptionWithBodyCell, Unit>,
    onCaptionClick: ClickListener<PlainTextCaptionWithBodyCell, Unit>,
    onFilterClick: ClickListener<MedicalInfoDraft, Unit>,
    onDiagnosisClick: ClickListener<MainDiagnosisInfoCell, Unit>,
    onReferralActionClick: ExpandListener<ReferralDescription, ReferralButtonModel, Unit>,
    onSurveyClick: ClickListener<SurveyTrigger, Unit>,
    delegateHolder: DelegateHolder1,
    resourcesManager: ResourcesManager
) : BaseMedicalInfoAdapter(
    onFullscreenToggleClick = onFullscreenToggleClick,
    onFilterClick = onFilterClick,
    onSubheaderClick = onSubheaderClick,
    onSubheaderFilterClick = onSubheaderFilterClick,
    onExpandableCaptionClick = onExpandableCaptionClick,
    onCaptionClick = onCaptionClick,
    resourcesManager = resourcesManager
) {

    /**
     * Registration runs once, at construction. These delegates get the callbacks and helpers that
     * the base class does not take, so clicks on these cells reach the screen only through the
     * listeners passed here.
     */
    init {
        delegateManager.add(DoctorInfoCell1(imageLoader))
        delegateManager.add(FullscreenCaptionDelegate(onFullscreenCaptionClick))
        delegateManager.add(
            GrowthIndicatorsDecisionDelegate()
        )
        // Only the diagnosis delegate also receives delegateHolder, besides its click listener.
        delegateManager.add(MainDiagnosisInfoDelegate(onDiagnosisClick, delegateHolder))
        delegateManager.add(ReferralDescriptionCardCellDelegate(onReferralActionClick))
        delegateManager.add(DecisionMedicalStuffSurveyButtonDelegate(onSurveyClick))
    }

}
