/*
 * Holds a single configurable banner source, exposed as repository.
 */
package unnamed

class RepositoryHolder2(val repository: ConfigurableBannerSource)
