/*
 * Singleton whose count() returns the post-COVID dashboard cell layout resource ID.
 */
package unnamed

import ru.avapeter.selfservice.R

object PostCovidCellLayout : Countable {

    val layoutId = R.layout.cell_dashboard_postcovid

    override fun count(): Int {
        return layoutId
    }
}
