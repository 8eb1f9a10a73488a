/*
 * A splash cell whose count() returns its layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

class LaunchSplashCell : CellItem {

    val layoutId = R.layout.cell_launch_splash

    override fun count(): Int {
        return layoutId
    }
}
