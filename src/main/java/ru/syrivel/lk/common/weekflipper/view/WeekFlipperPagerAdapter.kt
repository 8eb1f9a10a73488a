/*
 * Backs a ViewPager whose pages each show one week of seven day cells from cell.weeks, marking the
 * selected day and reporting taps through onDaySelected. instantiateItem inflates a page, fills
 * its cells, wires clicks, tags the page with its position and may play a highlight animation,
 * while destroyItem clears the clicks and removes the page. Because pages are tagged with their
 * position, the page listener and the click handlers can find the previously selected week's page
 * and deselect it. The colour configs are only assigned in instantiateItem, so updateSelection
 * must not run before the first page is instantiated.
 */
package ru.syrivel.lk.common.weekflipper.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import renrerel.kotlin.datetime.model.DateModel
import kotlinx.android.synthetic.main.view_week_flipper_page.view.*
import ru.avapeter.selfservice.R
import unnamed.PageChangeListener
import unnamed.PageScrollTask
import unnamed.WeekDay
import unnamed.WeekFlipperCell
import unnamed.clearClick
import unnamed.inflateView
import kotlin.collections.listOf as listOfItems
import unnamed.setOnClick
import unnamed.toPixels

/**
 * cell is read on every page build, flip and click, so the pager always shows whatever weeks and
 * selection it currently holds; a null suppressedDates turns the highlight animation off.
 */
class WeekFlipperPagerAdapter(
        var cell: WeekFlipperCell,
        private val onDaySelected: (selectedDate: DateModel) -> Unit,
        private val animator: WeekFlipperAnimator,
        private val suppressedDates: Set<DateModel>?,
        private val needDatesHighlight: () -> Boolean,
        private val suppressDatesHighlight: () -> Unit
) : PagerAdapter() {

    /**
     * main is the day's static background and animated is the overlay that animator fades between
     * the two background colours.
     */
    data class HighlightLayoutPair(val main: View, val animated: View)
    /**
     * Every list runs from the first to the seventh day, so index i in each list and in week.days
     * refers to the same day.
     */
    data class PageLayouts(val dayLayouts: List<ViewGroup>,
                                   val datesTextViews: List<TextView>,
                                   val dayNamesTextViews: List<TextView>,
                                   val dayBackgroundViews: List<HighlightLayoutPair>)

    /**
     * Views of one day that was chosen for the highlight animation in instantiateItem.
     */
    private data class HighlightLayout(val dayNameTextView: TextView,
                                       val dayTextView: TextView,
                                       val dayBackgroundView: HighlightLayoutPair)

    private data class BackgroundAnimationColors(val startColor: Int, val endColor: Int)
    private data class TextColorsConfig(val disabledColor: Int,
                                        val selectedColor: Int,
                                        val unselectedDateColor: Int,
                                        val unselectedDayNameColor: Int)

    /**
     * Kept so that setupPageChangeListener can remove it before attaching a new one.
     */
    var pageChangeListener: PageChangeListener? = null

    /**
     * Both are reassigned from the container's context on each instantiateItem; updateSelection
     * and the highlight code read them.
     */
    private lateinit var textColors: TextColorsConfig
    private lateinit var backgroundAnimationColors: BackgroundAnimationColors

    /**
     * One page per week.
     */
    override fun getCount() = cell.weeks.size

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so identity with the view is
        // the match.
        return view == obj
    }

    fun setupPageChangeListener(pager: ViewPager) {
        // Removing the earlier listener means repeated calls leave only one listener of this
        // adapter on the pager.
        pageChangeListener?.let {
            pager.removeOnPageChangeListener(it)
        }
        // The lambda argument is used as the index of the week just flipped to.
        val pageChangeListener = PageChangeListener {
            // cell.selectedWeekIndex still names the week shown before the flip; the lookup relies
            // on the tag set in instantiateItem and gives null if that page is no longer attached.
            val oldSelectedPageView: View? = pager.findViewWithTag(cell.selectedWeekIndex)

            if (oldSelectedPageView != null) {
                // Index -1 matches no cell, so every day on the old page is drawn as unselected or
                // disabled.
                updateSelection(createPageLayouts(oldSelectedPageView), selectedDayIndex = -1)
            }
            // The same weekday column is kept if it is enabled in the new week; for example, index
            // 2 stays 2. Otherwise the first enabled day is used, and indexOfFirst gives -1 when
            // none is enabled.
            val oldSelectedIndex = cell.weeks[cell.selectedWeekIndex].selectedDateIndex

            val newSelectedIndex =
                    if (cell.weeks[it].days[oldSelectedIndex].enabled)
                        oldSelectedIndex
                    else
                        cell.weeks[it].days.indexOfFirst { day -> day.enabled }

            // getOrNull turns the -1 case into null.
            val newSelectedDate: WeekDay? = cell.weeks[it].days.getOrNull(newSelectedIndex)

            // When the new week has no enabled day, the last day's date is reported instead.
            newSelectedDate?.date?.let(onDaySelected) ?: onDaySelected(cell.weeks[it].days.last().date)

            // The chosen index, including -1, goes to PageScrollTask, which is posted with a 150
            // ms delay rather than run here.
            pager.postDelayed(PageScrollTask(pager, it, this, newSelectedIndex), 150)
        }.also {
            this.pageChangeListener = it
        }
        pager.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * Расставляет даты для недели по ячейкам
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context

        // Colour values are resolved through toPixels from the colour resources.
        val colorText = context.toPixels(R.color.text_body)
        val colorActive = context.toPixels(R.color.text_switched_action)
        val colorDisabled = context.toPixels(R.color.text_disabled_action)
        val colorCaption = context.toPixels(R.color.text_caption)

        textColors = TextColorsConfig(
                disabledColor = colorDisabled,
                selectedColor = colorActive,
                unselectedDateColor = colorText,
                unselectedDayNameColor = colorCaption
        )

        backgroundAnimationColors = BackgroundAnimationColors(
                startColor = context.toPixels(R.color.white),
                endColor = context.toPixels(R.color.second_accent_light)
        )

        // The page is added to the container explicitly at the end of this method.
        val itemView = container.inflateView(R.layout.view_week_flipper_page, false)

        val pageLayouts = createPageLayouts(itemView)
        val week = cell.weeks[position]
        val highlights = mutableListOf<HighlightLayout>()

        // Each day is written into the slot with the same index, so a week may have at most seven
        // days or the lookups would throw.
        week.days.forEachIndexed { index, weekDay ->
            pageLayouts.dayLayouts[index].isEnabled = weekDay.enabled

            pageLayouts.datesTextViews[index].apply {
                text = weekDay.dayNumber
                isEnabled = weekDay.enabled
            }

            pageLayouts.dayNamesTextViews[index].apply {
                text = weekDay.dayName
                isEnabled = weekDay.enabled
            }

            // A day is queued for highlighting only when suppressedDates is present, the day is
            // enabled, needDatesHighlight is true, this page is the selected week, and the day is
            // neither the selected date nor a suppressed date.
            suppressedDates?.also { dates ->
                if (weekDay.enabled && needDatesHighlight.invoke()) {
                    if (cell.selectedWeekIndex == position) {
                        if ((cell.selectedDate != weekDay.date) && !dates.contains(weekDay.date)) {
                            highlights.add(HighlightLayout(
                                    dayNameTextView = pageLayouts.dayNamesTextViews[index],
                                    dayTextView = pageLayouts.datesTextViews[index],
                                    dayBackgroundView = pageLayouts.dayBackgroundViews[index]
                            ))
                        }
                    }
                }
            }
        }

        // Each handler captures this page's position and pageLayouts and reads the day's date from
        // cell at the time of the click.
        pageLayouts.dayLayouts.forEachIndexed { dayIndex, dateView ->

            dateView.setOnClick {
                val clickDate = cell.weeks[position].days[dayIndex].date

                // When the tap is on another week, that week's page, if found by tag, is first
                // cleared with -1 so that only one page shows a selection.
                if (position == cell.selectedWeekIndex) {
                    // updateSelection ignores disabled cells, so a tap on a disabled day does not
                    // draw it as selected.
                    updateSelection(pageLayouts, selectedDayIndex = dayIndex)
                } else {
                    val oldSelectedPageView = container.findViewWithTag<View>(cell.selectedWeekIndex)
                    if (oldSelectedPageView != null) {
                        updateSelection(createPageLayouts(oldSelectedPageView), selectedDayIndex = -1)
                    }
                    updateSelection(pageLayouts, selectedDayIndex = dayIndex)
                }

                onDaySelected(clickDate)
            }
        }

        // The initial selection comes from the week's stored selectedDateIndex.
        updateSelection(pageLayouts, selectedDayIndex = week.selectedDateIndex)

        // suppressDatesHighlight is called once per page build that has candidates, before their
        // animations start.
        if (cell.selectedWeekIndex == position && highlights.isNotEmpty()) {
            suppressDatesHighlight.invoke()

            highlights.forEach { highlightDate ->
                val dayNameTextView = highlightDate.dayNameTextView
                val dayBackgroundView = highlightDate.dayBackgroundView

                // Fades the day's background from white to the accent colour using the overlay
                // view.
                animator.highlightBackground(
                        animatedView = dayBackgroundView.animated,
                        mainView = dayBackgroundView.main,
                        colorFrom = backgroundAnimationColors.startColor,
                        colorTo = backgroundAnimationColors.endColor
                )

                // Both the day name and the date are tinted towards the selected colour.
                animator.highlightDayText(
                        textView = dayNameTextView,
                        colorTo = textColors.selectedColor
                )

                animator.highlightDayText(
                        textView = highlightDate.dayTextView,
                        colorTo = textColors.selectedColor
                )
            }
        }

        // The Int tag is what findViewWithTag(cell.selectedWeekIndex) matches against in the
        // listener and click handlers.
        itemView.tag = position
        container.addView(itemView)

        return itemView
    }

    /**
     * Очищает листенеры кликов у дней и удаляет страницу.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the view returned by instantiateItem.
        val view = obj as View
        // Clearing the handlers drops their references to this page, the container and the adapter
        // state.
        findDayLayouts(view).forEach {
            it.clearClick()
        }
        container.removeView(view)
    }

    /**
     * Colours each cell by a fixed priority: disabled, then selected, then unselected. For
     * example, a selectedDayIndex of 3 that points at a disabled cell still paints it disabled,
     * and -1 selects nothing.
     */
    fun updateSelection(pageLayouts: PageLayouts, selectedDayIndex: Int) {
        pageLayouts.dayLayouts.forEachIndexed { index, view ->

            val isDaySelected = view.isEnabled && index == selectedDayIndex
            // The selected state is set on the cell layout itself, apart from the text colours
            // animated below.
            view.isSelected = isDaySelected

            val dateTextView = pageLayouts.datesTextViews[index]
            val dayNameTextView = pageLayouts.dayNamesTextViews[index]

            when {
                view.isEnabled.not() -> {
                    animator.animateDayStateSwitch(dateTextView, textColors.disabledColor)
                    animator.animateDayStateSwitch(dayNameTextView, textColors.disabledColor)
                }
                isDaySelected -> {
                    animator.animateDayStateSwitch(dateTextView, textColors.selectedColor)
                    animator.animateDayStateSwitch(dayNameTextView, textColors.selectedColor)
                }
                else -> {
                    animator.animateDayStateSwitch(dateTextView, textColors.unselectedDateColor)
                    animator.animateDayStateSwitch(dayNameTextView, textColors.unselectedDayNameColor)
                }
            }
        }
    }

    companion object {
        /**
         * Rebuilds the view lists from a page view, such as one found by its tag, so a page built
         * earlier can be updated later.
         */
        fun createPageLayouts(itemView: View): PageLayouts {

            return PageLayouts(
                    dayLayouts = findDayLayouts(itemView),

                    dayNamesTextViews = listOfItems(
                            itemView.firstDayName, itemView.secondDayName, itemView.thirdDayName,
                            itemView.fourthDayName, itemView.fifthDayName,
                            itemView.sixthDayName, itemView.seventhDayName
                    ),
                    datesTextViews = listOfItems(
                            itemView.firstDate, itemView.secondDate, itemView.thirdDate,
                            itemView.fourthDate, itemView.fifthDate,
                            itemView.sixthDate, itemView.seventhDate
                    ),
                    dayBackgroundViews = listOfItems(
                            HighlightLayoutPair(
                                    itemView.firstDayFrameBackground,
                                    itemView.firstDayFrameAnimatedBackground
                            ),

                            HighlightLayoutPair(
                                    itemView.secondDayFrameBackground,
                                    itemView.secondDayFrameAnimatedBackground
                            ),

                            HighlightLayoutPair(
                                    itemView.thirdDayFrameBackground,
                                    itemView.thirdDayFrameAnimatedBackground
                            ),

                            HighlightLayoutPair(
                                    itemView.fourthDayFrameBackground,
                                    itemView.fourthDayFrameAnimatedBackground
                            ),

                            HighlightLayoutPair(
                                    itemView.fifthDayFrameBackground,
                                    itemView.fifthDayFrameAnimatedBackground
                            ),

                            HighlightLayoutPair(
                                    itemView.sixthDayFrameBackground,
                                    itemView.sixthDayFrameAnimatedBackground
                            ),

                            HighlightLayoutPair(
                                    itemView.seventhDayFrameBackground,
                                    itemView.seventhDayFrameAnimatedBackground
                            )
                    )
            )
        }

        /**
         * Shared by createPageLayouts and destroyItem, so both see the cells in the same order.
         */
        private fun findDayLayouts(itemView: View) = listOfItems(
                itemView.firstDayFrameLayout, itemView.secondDayFrameLayout, itemView.thirdDayFrameLayout,
                itemView.fourthDayFrameLayout, itemView.fifthDayFrameLayout,
                itemView.sixthDayFrameLayout, itemView.seventhDayFrameLayout
        )
    }
}
