/*
 * Fills a horizontally scrolling strip with one selectable button per (id, label) pair, and marks
 * and centres the button whose id equals selectedId. Each call to setup clears the row and builds
 * it again, so it can be called again with new items. Each button stores its id in its tag. A
 * click walks every child and compares tags, selects the match, deselects the rest, centres the
 * clicked button and then reports its id and label to onSelected.
 */
package ru.syrivel.lk.faq.sections.view.compound

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.iterator

import kotlin.Pair

import ru.avapeter.selfservice.R

import unnamed.ViewUtils2.setMarginsRelative
import unnamed.setOnClick

class FaqSectionsHorizontalScrollView(
    context: Context,
    attrs: AttributeSet?
) : HorizontalScrollView(context, attrs, 0) {

    /**
     * This is the scroll view's only direct child, because HorizontalScrollView accepts just one,
     * so all buttons go into this row.
     */
    @JvmField
    val container = LinearLayoutCompat(context).also { addView(it) }

    init {
        overScrollMode = OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
        clipToPadding = false
    }

    fun setup(
        selectedId: Long,
        items: ArrayList<Pair<Long, String>>,
        onSelected: (Long, String) -> Unit
    ) = with(container) {
        val inflater = LayoutInflater.from(context)
        // Clearing first keeps repeated setup calls from stacking duplicate buttons.
        removeAllViews()

        for ((index, item) in items.withIndex()) {
            // The container is passed with attachToRoot false so the layout params fit the row,
            // and the button is added explicitly further down.
            val viewButton = inflater.inflate(
                R.layout.view_small_selectable_button,
                this,
                false
            ) as AppCompatButton

            viewButton.text = item.second
            viewButton.tag = item.first
            viewButton.isSelected = item.first == selectedId

            // With three items, start margins are 16, 8, 8 and end margins are 0, 0, 16, and a
            // single item gets 16 on both sides.
            val marginStart = (if (index == 0) 16 else 8)
            val marginEnd = if (index == items.lastIndex) 16 else 0
            viewButton.setMarginsRelative(start = marginStart, end = marginEnd)

            viewButton.setOnClick {
                for (child in this) {
                    // Matching is by tag, not by view, so every button sharing the clicked id
                    // becomes selected, and a tag that is not a Long never matches.
                    if (item.first == child.tag as? Long) {
                        child.isSelected = true
                        // Example: view width 1000, button spanning 900 to 1100 gives x = 900 +
                        // 100 - 500 = 500.
                        post {
                            smoothScrollTo(
                                (child.left + (child.right - child.left) / 2) -
                                    this@FaqSectionsHorizontalScrollView.width / 2,
                                0
                            )
                        }
                    } else {
                        child.isSelected = false
                    }
                }
                // Runs after the selection states are updated but before the posted scroll
                // executes.
                onSelected(item.first, item.second)
            }

            addView(viewButton)
            // The scroll is posted because left and right are only meaningful once the row has
            // been laid out.
            if (viewButton.isSelected) {
                // Scroll the scroll view itself so the initially selected button is visible.
                this@FaqSectionsHorizontalScrollView.post {
                    smoothScrollTo(
                        (viewButton.left + (viewButton.right - viewButton.left) / 2) -
                            this@FaqSectionsHorizontalScrollView.width / 2,
                        0
                    )
                }
            }
        }
    }
}
