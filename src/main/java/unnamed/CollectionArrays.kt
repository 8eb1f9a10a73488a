package unnamed

import ru.avapeter.selfservice.R

/**
 * Attribute sets read by the app's custom views through obtainStyledAttributes; each view reads
 * the values by index, in the order given here (ascending attribute ids).
 */
object CollectionArrays {
    @JvmField
    val TextAttrs = intArrayOf(android.R.attr.text)

    @JvmField
    val CircleRadiusAttrs = intArrayOf(R.attr.circleRadiusDp)

    @JvmField
    val DefaultTextStartColorAttrs = intArrayOf(R.attr.defaultText, R.attr.startColor)

    @JvmField
    val ExpandableGroupAttrs = intArrayOf(
        R.attr.expandableViewHorizontalPadding,
        R.attr.expandableViewTitleStyle,
        R.attr.iconCollapse,
        R.attr.iconExpand,
        R.attr.iconTopMarginDp
    )

    @JvmField
    val BadgeTextAttrs = intArrayOf(R.attr.badgeText)

    @JvmField
    val SegmentedBarAttrs = intArrayOf(
        R.attr.activeSegment,
        R.attr.segmentsActiveColor,
        R.attr.segmentsCount,
        R.attr.segmentsInactiveColor,
        R.attr.segmentsYScale
    )

    @JvmField
    val StoryPreviewAttrs = intArrayOf(R.attr.storyImage, R.attr.storyText)

    @JvmField
    val StepHeaderAttrs = intArrayOf(R.attr.headerText, R.attr.stepText)

    @JvmField
    val ItemTextAttrs = intArrayOf(R.attr.itemText)

    @JvmField
    val TextStyleAttrs = intArrayOf(android.R.attr.text, R.attr.textStyle)
}
