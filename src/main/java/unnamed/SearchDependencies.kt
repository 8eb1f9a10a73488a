package unnamed

/**
 * Bundles four collaborators for search and adds no behaviour.
 */
class SearchDependencies(
        val context: ResourceProvider,
        val dataSource: SearchDataSource,
        val presenter: EmptyState,
        val eventBus: ServiceNameResolver
)
