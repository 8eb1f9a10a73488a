package unnamed

import androidx.appcompat.app.ActionBar

/** The toolbar's back (up) button as a property, as screens set it in their setupToolbar block. */
var ActionBar.isBackButtonVisible: Boolean
    get() = displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0
    set(visible) = setDisplayHomeAsUpEnabled(visible)

/** The same under the name other screens set it by. */
var ActionBar.showBackButton: Boolean
    get() = isBackButtonVisible
    set(visible) { isBackButtonVisible = visible }
