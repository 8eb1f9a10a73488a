/*
 * Holds a single ServiceRequestSource in an immutable property.
 */
package unnamed

class ServiceRequestSourceHolder(val value: ServiceRequestSource)
