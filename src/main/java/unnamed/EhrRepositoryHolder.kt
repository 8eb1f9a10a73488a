/*
 * Wraps one EhrRepository instance in a plain holder object.
 */
package unnamed

class EhrRepositoryHolder(
    val repository: EhrRepository
)
