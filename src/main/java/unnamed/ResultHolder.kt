/*
 * Holds a dashboard source and exposes it unchanged through a read-only value property.
 */
package unnamed

class ResultHolder(
    private val dashboardViewModel: DashboardSource
) {
    val value: DashboardSource
        get() = dashboardViewModel
}
