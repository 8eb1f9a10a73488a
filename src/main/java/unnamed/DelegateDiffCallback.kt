/*
 * Chooses list diffing behaviour by the integer type: type 1 changes how survey send-button cells
 * compare for equal contents. For payloads, type 0 covers the dashboard banner and results cells,
 * and every other type covers the survey rating cell. When no case matches, contents fall back to
 * the base callback or to equals, and the payload is null.
 */
package unnamed

import ru.syrivel.lk.dashboard.view.adapter.delegates.cuprum.DashboardCuprumBannersHorizontalListCellDelegate
import ru.syrivel.lk.dashboard.view.adapter.delegates.results.DashboardResultHorizontalListCellDelegate
import ru.syrivel.lk.survey.view.delegates.SurveyRatingCellDelegate

class DelegateDiffCallback(val type: Int) : ItemDiffCallback() {

    /**
     * With type 1, two SurveySendButtonCells match only when visibility is equal and both are
     * enabled. For example, two visible cells where the new one is disabled give false. Other
     * pairs under type 1 use equals, and other types defer to the base class.
     */
    override fun areContentsTheSame(old: Countable, new: Countable): Boolean =
        when (type) {
            1 -> when {
                old is SurveySendButtonCell && new is SurveySendButtonCell ->
                    old.isVisible == new.isVisible && old.isEnabled && new.isEnabled

                else -> old == new
            }
            else -> super.areContentsTheSame(old, new)
        }

    override fun getChangePayload(old: Countable, new: Countable): Any? =
            when (type) {
                0 -> when {
                    // Any two banner-list cells or any two results-list cells get their delegate's
                    // payload, whatever their contents.
                    old is DashboardCuprumBannersHorizontalListCell
                            && new is DashboardCuprumBannersHorizontalListCell ->
                        DashboardCuprumBannersHorizontalListCellDelegate.BannersPayload

                    (old is DashboardResultsHorizontalListCell)
                            && (new is DashboardResultsHorizontalListCell) ->
                        DashboardResultHorizontalListCellDelegate.RefreshPayload

                    else -> null
                }
                else -> when {
                    // Only a rating-cell pair whose title or description differs gets
                    // RatingPayload; an unchanged pair or any other pair gets null.
                    old is SurveyRatingCell
                            && new is SurveyRatingCell
                            && (new.title != old.title
                            || new.description != old.description) ->
                        SurveyRatingCellDelegate.RatingPayload

                    else -> null
                }
            }
}
