package ru.syrivel.lk.appointments.make.time.view.adapter.delegates

import android.view.View
import android.widget.TextView
import ru.syrivel.lk.appointments.make.time.view.DoctorFeedbackTabs
import unnamed.DoctorHeaderCell
import unnamed.ViewUtils2.setVisibleOrGone

// The infix forms and names the doctor header delegate uses.

internal infix fun View.setVisibleIf(visible: Boolean) = setVisibleOrGone(visible)

internal infix fun View.setOnClick(action: () -> Unit) = setOnClickListener { action() }

internal var DoctorHeaderCell.selectedTab: DoctorFeedbackTabs
    get() = selectTab
    set(value) { selectTab = value }

/** A titled text block: the caption line, then the text. */
internal fun TextView.setTitleAndContent(title: String, content: String) {
    text = "$title\n$content"
}
