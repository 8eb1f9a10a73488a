@file:JvmName("ViewClickExtensions")

package unnamed

import android.view.View

/** Runs [action] on each click; a null action removes the click listener. */
fun View.setOnClickAction(action: (() -> Unit)?) =
    setOnClickListener(if (action == null) null else View.OnClickListener { action() })
