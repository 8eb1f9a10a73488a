/*
 * Holds a single Repository, exposed as a read-only property.
 */
package unnamed

internal class RepositoryHolder(
    val value: Repository,
)
