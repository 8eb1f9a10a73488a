/*
 * Bundles four dependencies into one holder with read-only properties.
 */
package unnamed

class SearchDependencies(
        val context: ResourceProvider,
        val dataSource: DistanceFormatter,
        val presenter: EmptyState,
        val eventBus: ServiceNameResolver
)
