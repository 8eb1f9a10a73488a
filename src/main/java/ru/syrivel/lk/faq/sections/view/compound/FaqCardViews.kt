package ru.syrivel.lk.faq.sections.view.compound

import android.view.View
import unnamed.ViewActionDispatcher
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setVisible

// The card's view helpers in the form it calls them.
internal fun setVisible(view: View) = view.setVisible()

internal fun setGone(view: View) = view.setGone()

/** One question: [showDivider] draws the bottom border; the answer view is bound on inflation and the reaction again on collapse. */
internal fun ViewActionDispatcher.addItem(
    id: Long,
    title: String,
    showDivider: Boolean,
    contentLayoutResId: Int,
    onBindReaction: (View) -> Unit,
    onBindContent: View.() -> Unit
) = dispatchViewAction<View>(id, title, showDivider, contentLayoutResId, onCollapsedView = onBindReaction, binder = onBindContent)
