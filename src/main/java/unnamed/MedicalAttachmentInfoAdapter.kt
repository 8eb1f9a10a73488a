/*
 * Extends the base medical-info adapter by appending two delegates: a primary-button delegate,
 * imported here as FilterCellDelegate and wired to filterAction, and a medical attachment delegate
 * wired to onAttachmentClick. The other callbacks and resourcesManager go straight to the base
 * constructor, in the base class's parameter order, so onDraftClick is passed second.
 */
package unnamed

import ru.syrivel.lk.analyzes.detail.view.adapter.delegates.MedicalAttachmentCellDelegate
import ru.syrivel.lk.common.medicalinfo.view.adapter.BaseMedicalInfoAdapter
import ru.syrivel.lk.domain.attachment.medical.model.MedicalAttachment
import unnamed.MedicalInfoPropertyCell as PlainTextCaptionWithBodyCell
import unnamed.PrimaryButtonCellDelegate as FilterCellDelegate

/**
 * Адаптер медицинской информации, дополнительно подключающий делегаты фильтра и медицинского вложения
 */
class MedicalAttachmentInfoAdapter(
        cellsAction: () -> Unit,
        filterAction: () -> Unit,
        onFilterClick: (MedicalInfoViewSubheaderCell) -> Unit,
        onShowAllTableResultsClick: (MedicalInfoViewSubheaderCell) -> Unit,
        onExpandPropertiesClick: (ExpandablePlainTextCaptionWithBodyCell) -> Unit,
        onFullscreenToggleClick: (PlainTextCaptionWithBodyCell) -> Unit,
        onDraftClick: (MedicalInfoDraft) -> Unit,
        onAttachmentClick: (MedicalAttachment) -> Unit,
        resourcesManager: ResourcesManager
) : BaseMedicalInfoAdapter(
        cellsAction,
        onDraftClick,
        onFilterClick,
        onShowAllTableResultsClick,
        onExpandPropertiesClick,
        onFullscreenToggleClick,
        resourcesManager
) {

    /**
     * Runs after the base constructor has finished, so both delegates are appended to the
     * delegatesManager the base class set up. filterAction and onAttachmentClick reach only these
     * two delegates.
     */
    init {
        delegatesManager.apply {
            add(FilterCellDelegate(filterAction))
            add(MedicalAttachmentCellDelegate(onAttachmentClick))
        }
    }

}
