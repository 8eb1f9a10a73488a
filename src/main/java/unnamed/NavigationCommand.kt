package unnamed

import android.os.Bundle

/**
 * One navigation step that the navigation sheet hands to its parent: the action to navigate by and
 * its arguments.
 */
class NavigationCommand(val actionId: Int, val args: Bundle? = null) {
    /** The form the sheet calls: [defaults] bit 2 marks the arguments as left out. */
    constructor(actionId: Int, args: Bundle?, defaults: Int) : this(actionId, if (defaults and 2 != 0) null else args)
}
