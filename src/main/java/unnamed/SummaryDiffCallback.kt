/*
 * Adjusts list diffing for summary cells. Some pairs of cells are declared content-equal outright.
 * For others, a payload is chosen per cell type so the matching delegate can apply a partial
 * update. Any pair not handled here falls back to ItemDiffCallback.
 */
package unnamed

import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.summary.common.view.adapter.delegates.SummaryResultsHorizontalListCellDelegate
import ru.syrivel.lk.summary.common.view.adapter.delegates.SummarySectionCellDelegate
import ru.syrivel.lk.summary.common.view.adapter.delegates.SummaryUploadResultsCellDelegate

internal class SummaryDiffCallback : ItemDiffCallback() {

	override fun areContentsTheSame(a: Countable, b: Countable): Boolean {
		return when {
			// Because && binds tighter than ||, each pair of cell types is tested as a unit.
			// EmptyCell and SummaryUploadResultsCell pairs are always reported as having the same
			// content.
			a is EmptyCell && b is EmptyCell ||
			a is SummaryUploadResultsCell && b is SummaryUploadResultsCell -> true
			else -> super.areContentsTheSame(a, b)
		}
	}

	override fun getChangePayload(a: Countable, b: Countable): Any? {
		return when {
			a is EhrSelectorCell && b is EhrSelectorCell ->
				if (a.selectedEhr.ehrName != b.selectedEhr.ehrName) EhrSelectorCellDelegate.ChangePayload
				else null
			a is SectionCell && b is SectionCell ->
				if (a.title != b.title || a.stableId != b.stableId) SummarySectionCellDelegate.HasNewResults
				else null
			a is SummaryUploadResultsCell && b is SummaryUploadResultsCell ->
				if (a.contentId != b.contentId) SummaryUploadResultsCellDelegate.ContentChangedPayload
				else null
			a is EmptyCell && b is EmptyCell -> SummaryResultsHorizontalListCellDelegate.Refresh
			else -> null
		}
	}

}
