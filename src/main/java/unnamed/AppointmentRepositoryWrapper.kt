package unnamed

/**
 * The dashboard use case: DashboardViewModel loads the whole dashboard through api.fetchResults(date, featureToggles).
 */
internal class AppointmentRepositoryWrapper(@JvmField val api: PinAuthRepository)
