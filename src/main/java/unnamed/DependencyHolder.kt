/*
 * Holds a single ApiEndpointGateway, exposed read-only as dependency.
 */
package unnamed

class DependencyHolder(val dependency: ApiEndpointGateway)
