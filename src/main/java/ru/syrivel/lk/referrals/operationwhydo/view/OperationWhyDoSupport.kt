package ru.syrivel.lk.referrals.operationwhydo.view

import android.view.View
import ru.syrivel.lk.referrals.operationwhydo.arguments.OperationWhyDoArguments
import unnamed.ViewUtils2
import unnamed.WhyDoItEventTracker

// The why-do screen names its arguments', view model's and views' members and its story cells this way.

internal val OperationWhyDoArguments.referral get() = model

internal val WhyDoItEventTracker.analyticsTracker get() = eventTracker

/** Shown or gone (ViewUtils2.setVisibleOrGone). */
internal fun View.setVisible(visible: Boolean) = with(ViewUtils2) { setVisibleOrGone(visible) }

/** A story cell: its content, name and date strings (the cell's delegate, WhyDoStoryDelegate, reads them in this order). */
internal fun ReferralsWhyDoStoryItem(contentRes: Int, nameRes: Int, dateRes: Int) = unnamed.ReferralsWhyDoStoryItem(contentRes, nameRes, dateRes)
