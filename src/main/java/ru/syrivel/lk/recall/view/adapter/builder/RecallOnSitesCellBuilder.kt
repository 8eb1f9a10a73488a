package ru.syrivel.lk.recall.view.adapter.builder

import ru.avapeter.selfservice.R
import unnamed.CellItem
import unnamed.BonusCell
import unnamed.RecallOnSitesCardCell
import unnamed.ResourcesManager
import unnamed.SpacerCell
import unnamed.StatusText
import unnamed.buildCells

class RecallOnSitesCellBuilder(private val resourcesManager: ResourcesManager) {

    fun build(statusText: StatusText): List<CellItem> = buildCells {
        // The spacer is always added first; its flag is true only for DoneStatus.
        item(SpacerCell(statusText is StatusText.DoneStatus))

        // Only RecallExitStatus adds the bonus and site cards; any other status yields the spacer
        // alone.
        if (statusText is StatusText.RecallExitStatus) {
            // One label is shared by all three cards, e.g. bonus 50 gives "+50".
            val bonusText = "+${statusText.bonus}"

            item(BonusCell(statusText.bonus))

            // The cards appear in this fixed order.
            item(
                RecallOnSitesCardCell(
                    bonusText,
                    R.drawable.ic_survey_logo_napopravku,
                    resourcesManager.getString(R.string.survey_url_napopravku)
                )
            )
            item(
                RecallOnSitesCardCell(
                    bonusText,
                    R.drawable.ic_survey_logo_prodoctorov,
                    resourcesManager.getString(R.string.survey_url_prodoctorov),
                )
            )
            item(
                RecallOnSitesCardCell(
                    bonusText,
                    R.drawable.ic_survey_logo_otzovik,
                    resourcesManager.getString(R.string.survey_url_otzovik),
                )
            )
        }
    }
}
