package unnamed

/**
 * Holds one ServiceInfoUseCases, set once and read-only.
 */
class DataSourceHolder(val dataSource: ServiceInfoUseCases)
