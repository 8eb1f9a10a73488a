/*
 * Holds a ServiceInfoUseCases instance in a public property and nothing else.
 */
package unnamed

class ServiceInfoHolder(val serviceInfoUseCases: ServiceInfoUseCases)
