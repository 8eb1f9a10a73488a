/*
 * Wraps one ServiceInfoUseCases instance as a read-only source property.
 */
package unnamed

class RepositoryHolder3(val source: ServiceInfoUseCases)
