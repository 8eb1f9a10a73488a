/*
 * Turns a StatusText into the ordered list of cells for the recall screen. A SpacerCell always
 * comes first, and its flag is true only for DoneStatus. A RecallExitStatus also adds a bonus cell
 * and three site cards, each card's URL read from string resources through the injected
 * ResourcesManager.
 */
package ru.syrivel.lk.recall.view.adapter.builder

import ru.avapeter.selfservice.R
import unnamed.Countable
import unnamed.BonusCell
import unnamed.RecallOnSitesCardCell
import unnamed.ResourcesManager
import unnamed.SuccessSurveyHeaderCell as SpacerCell
import unnamed.StatusText
import unnamed.buildCellList as buildCells

class RecallOnSitesCellBuilder(private val resourcesManager: ResourcesManager) {

    fun build(statusText: StatusText): List<Countable> = buildCells {
        onItemSelected(SpacerCell(statusText is StatusText.DoneStatus))

        if (statusText is StatusText.RecallExitStatus) {
            // Formatted once and shared by all three cards, so a bonus of 50 shows as "+50" on
            // each.
            val bonusText = "+${statusText.bonus}"

            onItemSelected(BonusCell(statusText.bonus))

            // The cards differ only in icon and URL resource, and they follow the bonus cell in
            // this fixed order.
            onItemSelected(
                RecallOnSitesCardCell(
                    bonusText,
                    R.drawable.ic_survey_logo_napopravku,
                    resourcesManager.getString(R.string.survey_url_napopravku)
                )
            )
            onItemSelected(
                RecallOnSitesCardCell(
                    bonusText,
                    R.drawable.ic_survey_logo_prodoctorov,
                    resourcesManager.getString(R.string.survey_url_prodoctorov),
                )
            )
            onItemSelected(
                RecallOnSitesCardCell(
                    bonusText,
                    R.drawable.ic_survey_logo_otzovik,
                    resourcesManager.getString(R.string.survey_url_otzovik),
                )
            )
        }
    }
}
