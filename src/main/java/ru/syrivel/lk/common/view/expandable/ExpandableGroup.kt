/*
 * Builds a vertical accordion of collapsible sections from a builder the caller supplies. The
 * constructor reads icons, paddings and text appearance from styled attributes once. setup then
 * drops any earlier sections and runs the builder against an anonymous ViewActionDispatcher. Each
 * dispatchViewAction call inflates a content layout, wraps it in an ExpandableView and appends it.
 * A click toggles that section and collapses any other open one, and collapseActions keeps each
 * section's collapse callbacks so they also fire when a sibling's click closes it.
 */
package ru.syrivel.lk.common.view.expandable

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import ru.avapeter.selfservice.R
import unnamed.CollectionArrays
import unnamed.ExpandableView
import unnamed.ViewActionDispatcher
import unnamed.getDrawable
import unnamed.setMargins
import unnamed.setOnClick

class ExpandableGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val expandIcon: Drawable?
    private val collapseIcon: Drawable?

    private val horizontalPadding: Int
    private val iconPadding: Int
    @StyleRes private var textAppearance: Int = R.style.TextInterface_Medium_FontMedium
    /**
     * Keyed by section view and cleared together with the views in setup, so callbacks of removed
     * sections are not kept.
     */
    private val collapseActions = mutableMapOf<ExpandableView, () -> Unit>()

    init {
        orientation = VERTICAL

        // Attribute indices within the ExpandableGroup styleable array
        context.obtainStyledAttributes(attrs, CollectionArrays.ExpandableGroupAttrs, 0, 0).apply {
            // Index mapping: 3 expand icon, 2 collapse icon, 4 icon padding, 1 text appearance, 0
            // horizontal padding. A missing icon attribute falls back to the bundled arrow
            // drawable.
            expandIcon = getDrawable(3) ?: this@ExpandableGroup.getDrawable(R.drawable.ic_arrow_expand)
            collapseIcon = getDrawable(2) ?: this@ExpandableGroup.getDrawable(R.drawable.ic_arrow_collapse)
            iconPadding = getInt(4, 0)
            textAppearance = getResourceId(1, R.style.TextInterface_Medium_FontMedium)
            horizontalPadding = getDimensionPixelSize(0, 0)
            // Recycled only after every read, because the TypedArray must not be touched once
            // returned.
            recycle()
        }
    }

    fun setup(itemListBuilder: ViewActionDispatcher.() -> Unit) {
        // Clearing views and callbacks first means calling setup again replaces the sections
        // instead of adding to them.
        removeAllViews()
        collapseActions.clear()
        val inflater = LayoutInflater.from(context)
        object : ViewActionDispatcher {
            override fun <T : View> dispatchViewAction(
                id: Long,
                title: String,
                expanded: Boolean,
                @LayoutRes layoutRes: Int,
                onCollapse: ((id: Long) -> Unit)?,
                onExpand: ((id: Long) -> Unit)?,
                onCollapsedView: ((view: T) -> Unit)?,
                onViewInflated: ((view: T) -> Unit)?
            ) {
                // Inflated with this group as parent but not attached, so the layout params
                // resolve against this group while the view itself goes into the section's
                // contentHolder.
                val view = inflater.inflate(layoutRes, this@ExpandableGroup, false) as T
                // Runs before the view is wrapped and added, so callers configure content while it
                // is still detached.
                onViewInflated?.invoke(view)
                addView(
                    ExpandableView(context).apply {
                        this.title.text = title
                        this.title.setTextAppearance(this.title.context, textAppearance)
                        // Crossed on purpose: a collapsed section shows the expand arrow and an
                        // expanded one shows the collapse arrow.
                        expandedIcon = collapseIcon
                        collapsedIcon = expandIcon
                        contentHolder.addView(view)

                        icon.setMargins(top = iconPadding)
                        // Every section starts on the collapsed icon, whatever the expanded
                        // argument is.
                        icon.setImageDrawable(this.collapsedIcon)
                        // The expanded argument only picks the bottom-border background here; it
                        // does not call expand.
                        background = if (expanded) getDrawable(R.drawable.bg_bottom_border) else null

                        // Replaces only the horizontal padding and keeps the vertical padding the
                        // ExpandableView already has.
                        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
                        collapseActions[this] = {
                            onCollapse?.invoke(id)
                            onCollapsedView?.invoke(view)
                        }

                        setOnClick {
                            val performCollapse = { onCollapse?.invoke(id) }
                            val performExpand = { onExpand?.invoke(id) }
                            val performCollapsedView = { onCollapsedView?.invoke(view) }
                            this@ExpandableGroup.children
                                .filterIsInstance<ExpandableView>()
                                .forEach {
                                    if (it == this) {
                                        // A tag of Boolean true makes the section count as open,
                                        // so it gets collapsed. A null, false or non-Boolean tag
                                        // leads to expand.
                                        val isCollapsed = it.tag as? Boolean == true
                                        when {
                                            isCollapsed -> {
                                                it.collapse()
                                                performCollapse()
                                                performCollapsedView()
                                            }
                                            else -> {
                                                it.expand()
                                                performExpand()
                                            }
                                        }
                                    } else if (it.tag as? Boolean == true) {
                                        it.collapse()
                                        collapseActions[it]?.invoke()
                                    }
                                }
                        }
                    }
                )
            }
        }.apply(itemListBuilder)
    }
}
