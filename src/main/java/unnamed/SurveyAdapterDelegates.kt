/*
 * Serves two lists from one adapter class: the first constructor builds a survey list with
 * ItemDiffCallback and thirteen delegates, the second a summary list with SummaryDiffCallback and
 * nine delegates. Each constructor records its kind in mode, and test, from IndexPredicate,
 * answers for a position according to that mode. In survey mode it is true only for non-null items
 * outside a fixed set of cell types, and in summary mode only for EhrSelectorCell items.
 */
package unnamed

import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.domain.common.medicalinfo.MedicalId
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel
import ru.syrivel.lk.summary.common.view.adapter.delegates.SummaryResultsHorizontalListCellDelegate
import ru.syrivel.lk.summary.common.view.adapter.delegates.SummarySectionCellDelegate
import ru.syrivel.lk.summary.common.view.adapter.delegates.SummaryUploadResultsCellDelegate
import ru.syrivel.lk.survey.view.delegates.SurveyCheckBoxCellDelegate
import ru.syrivel.lk.survey.view.delegates.SurveyCommentCellDelegate
import ru.syrivel.lk.survey.view.delegates.SurveyMultiselectCellDelegate
import ru.syrivel.lk.survey.view.delegates.SurveyRatingCellDelegate
import ru.syrivel.lk.survey.view.delegates.SurveySingleButtonCellDelegate
import ru.syrivel.lk.survey.view.delegates.SurveyToggleCellDelegate

class SurveyAdapterDelegates : ItemsAdapter, IndexPredicate {

  constructor(
    onReloadListener: () -> Unit,
    onConfirmReloadListener: () -> Unit,
    doctorPhotoLoader: DoctorPhotoLoader
  ) : super(ItemDiffCallback()) {
    // mode is a val with no initializer, so each constructor must assign it, and test branches on
    // it.
    mode = 0
    with(delegatesManager) {
      addDelegate(LoadingCell(true))
      addDelegate(SurveyRatingCellDelegate(false))
      addDelegate(SurveyCommentCellDelegate(false))
      addDelegate(SurveyCheckBoxCellDelegate(false))
      addDelegate(SurveySingleButtonCellDelegate(false))
      addDelegate(DoctorSurveyCell(doctorPhotoLoader))
      addDelegate(SurveySectionAdapter())
      addDelegate(ZeroDataCell3(true, onButtonClickListener = onReloadListener))
      addDelegate(SurveyToggleCellDelegate(false))
      addDelegate(SurveyNoteCellAdapter())
      addDelegate(SurveyMultiselectCellDelegate(false))
      addDelegate(SurveyTextCellDelegate(onConfirmReloadListener))
      addDelegate(SurveySingleSelectRenderer(false))
    }
  }

  constructor(
    onAddClick: () -> Unit,
    onProfileSelected: () -> Unit,
    onErrorReload: () -> Unit,
    onSectionClicked: (Int) -> Unit,
    onItemClicked: (MedicalId, SummarySectionTypeModel?) -> Unit,
    onUploadResultsClick: ResultSupplier<Unit>,
    onFaqClicked: ResultSupplier<Unit>
  ) : super(SummaryDiffCallback()) {
    // With mode 1, test is true only at positions holding an EhrSelectorCell.
    mode = 1
    val resultsCellDelegate = SummaryResultsHorizontalListCellDelegate(onItemClicked)
    with(delegatesManager) {
      addDelegate(resultsCellDelegate)
      addDelegate(EhrSelectorCellDelegate(onAddClick, onProfileSelected))
      addDelegate(ZeroDataCell3(true, onButtonClickListener = onErrorReload))
      addDelegate(LoadingCell(true))
      addDelegate(SummarySectionCellDelegate(onSectionClicked))
      addDelegate(SpaceDividerCell2())
      addDelegate(FaqBannerCell2(onFaqClicked))
      addDelegate(SpacerDelegate())
      addDelegate(SummaryUploadResultsCellDelegate(onUploadResultsClick))
    }
  }

  /**
   * For example, in mode 0 a SurveyRatingCell gives false, any non-null item of an unlisted type
   * gives true, and a null item gives false.
   */
  override fun test(position: Int): Boolean {
    return when (mode) {
      0 -> {
        val item = getItem(position)
        // A null from getItem fails the first check, so empty positions never match.
        item != null &&
          item !is SurveySectionCell &&
          item !is TextNoteCell &&
          item !is LoadingCell2 &&
          item !is ZeroDataItem &&
          item !is CheckboxQuestionCell &&
          item !is SurveyCommentItem &&
          item !is AppointmentSurveyDoctorCell &&
          item !is SurveyRatingCell &&
          item !is QuestionnaireResultButtonCell
      }

      else -> {
        // Any mode other than 0 lands here, and a null item is not an EhrSelectorCell, so it gives
        // false.
        getItem(position) is EhrSelectorCell
      }
    }
  }

  // 0 for the survey list, 1 for the summary list
  val mode: Int
}
