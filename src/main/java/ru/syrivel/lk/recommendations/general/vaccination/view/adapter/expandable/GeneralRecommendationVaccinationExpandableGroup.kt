/*
 * Hosts a list of expandable vaccination items that behaves as an accordion. setup turns survey
 * items into collapsed ExpandableItems and hands them to the adapter. A click arrives as a title,
 * and the whole list is rebuilt so that only items with that title can end up expanded. Expansion
 * state lives only in the adapter's items, which setItems replaces on each change.
 */
package ru.syrivel.lk.recommendations.general.vaccination.view.adapter.expandable

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import kotlinx.android.synthetic.main.view_recommended_vaccination_expandable_group.view.*

import ru.avapeter.selfservice.R

import unnamed.DividerDecoration
import unnamed.ExpandableItem
import unnamed.SurveyItem
import unnamed.VaccinationRecommendationAdapter

class GeneralRecommendationVaccinationExpandableGroup(context: Context, set: AttributeSet?) :
    FrameLayout(context, set, 0) {

    private val dividerMargin: Int by lazy { R.dimen.zero_margin }
    /**
     * Lazy creation lets init attach the adapter, with onItemClick bound as its click callback.
     */
    private val listAdapter by lazy {
        VaccinationRecommendationAdapter(::onItemClick)
    }

    init {
        // Inflation must come first, because the synthetic recycler view reference below only
        // exists after it.
        inflate(context, R.layout.view_recommended_vaccination_expandable_group, this)

        recommendedVaccinationExpandableRecyclerView.adapter = listAdapter
        recommendedVaccinationExpandableRecyclerView.addItemDecoration(
            DividerDecoration(context, listAdapter, marginEndDp = dividerMargin, marginStartDp = dividerMargin)
        )
    }

    // Toggles the clicked item and collapses all the others
    private fun onItemClick(selectedTitle: String) {
        // Example: A expanded and B collapsed; a click on B gives A false and B true. A second
        // click on B gives B false, leaving every item collapsed.
        val items = listAdapter.items.map { item ->
            if (item is ExpandableItem) {
                ExpandableItem(
                    item.title,
                    item.subTitle,
                    item.description,
                    item.title == selectedTitle && !item.expanded
                )
            } else {
                // Items that are not expandable pass through unchanged.
                return@map item
            }
        }

        listAdapter.setItems(items)
    }

    /**
     * Any earlier expansion is discarded, because every new item starts collapsed.
     */
    fun setup(items: List<SurveyItem>) {
        listAdapter.setItems(items.map {
            ExpandableItem(
                title = it.title,
                subTitle = it.subTitle,
                description = it.description,
                expanded = false
            )
        })
    }
}
