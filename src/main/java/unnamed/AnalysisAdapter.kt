package unnamed

import ru.syrivel.lk.domain.attachment.medical.model.MedicalAttachment
import unnamed.MedicalInfoPropertyCell as PlainTextCaptionWithBodyCell

/**
 * The analysis detail's adapter: the medical-info adapter with the download button and attachment delegates, its actions in
 * the analysis screen's order (the download button first, then the zero-data reload).
 */
fun AnalysisAdapter(
    downloadAction: () -> Unit,
    reloadAction: () -> Unit,
    onFilterClick: (MedicalInfoViewSubheaderCell) -> Unit,
    onShowAllTableResultsClick: (MedicalInfoViewSubheaderCell) -> Unit,
    onExpandPropertiesClick: (ExpandablePlainTextCaptionWithBodyCell) -> Unit,
    onFullscreenToggleClick: (PlainTextCaptionWithBodyCell) -> Unit,
    onDraftClick: (MedicalInfoDraft) -> Unit,
    onAttachmentClick: (MedicalAttachment) -> Unit,
    resourcesManager: ResourcesManager
) = MedicalAttachmentInfoAdapter(
    reloadAction,
    downloadAction,
    onFilterClick,
    onShowAllTableResultsClick,
    onExpandPropertiesClick,
    onFullscreenToggleClick,
    onDraftClick,
    onAttachmentClick,
    resourcesManager
)
