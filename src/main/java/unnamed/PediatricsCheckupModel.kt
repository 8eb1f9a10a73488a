/*
 * Describes one pediatric checkup service; only visited can change after creation.
 */
package unnamed

data class PediatricsCheckupModel(
    val id: Long,
    val serviceId: Long,
    val serviceName: String,
    val serviceType: String,
    var visited: Boolean
)
