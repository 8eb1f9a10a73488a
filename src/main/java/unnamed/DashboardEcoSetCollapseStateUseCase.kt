package unnamed

/**
 * The dashboard's eco collapse-state use case: only holds the dashboard gateway and adds no behaviour of its own.
 */
class DashboardEcoSetCollapseStateUseCase(val gateway: PinAuthRepository)
