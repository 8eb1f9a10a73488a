@file:JvmName("ViewClickExtensions")

package unnamed

import android.view.View

/** Runs [action] on each click; a null action removes the click listener (ViewUtils2's setOnClick / clearClick). */
fun View.setOnClickAction(action: (() -> Unit)?) =
    with(ViewUtils2) { if (action == null) clearClick() else setOnClick(action) }
