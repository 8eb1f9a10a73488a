package unnamed

import androidx.appcompat.app.ActionBar

/** Shows or hides the toolbar's back (up) button, as screens call it in their setupToolbar block. */
fun ActionBar.showBackButton(show: Boolean) = setDisplayHomeAsUpEnabled(show)

/** The same under the name other screens call it by. */
fun ActionBar.setBackButtonVisible(visible: Boolean) = setDisplayHomeAsUpEnabled(visible)

/** The same under the name the analytics surveys call it by. */
fun ActionBar.setShowBackButton(show: Boolean) = setDisplayHomeAsUpEnabled(show)
