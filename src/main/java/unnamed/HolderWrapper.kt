/*
 * Holds one gateway reference in a public field and has no behavior.
 */
package unnamed

class HolderWrapper(@JvmField val source: ApiEndpointGateway)
